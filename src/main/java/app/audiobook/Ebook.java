/*
 * Holds one e-book offer as an immutable BookProduct: reading progress, ownership, purchasable,
 * DRM and purchase-in-progress flags, release date, a price string and a credit Price,
 * per-platform product ids, ISBNs, imprint and provider. The interface getters read fields
 * directly, except isUnreleased, which checks releaseDate against the system clock on each call.
 * Its answer can therefore change while the object does not. equals, hashCode and toString cover
 * all fifteen fields in constructor order, which starts with globalProgress rather than with sku,
 * the first field declared.
 */
package app.audiobook;

import pricing.Price;
import kotlin.jvm.internal.Intrinsics;
import com.soywiz.klock.DateTime;
import dates.Date2;
import hashing.HashUtils;

public final class Ebook implements BookProduct {
    public final String sku;

    public final boolean isInUserLibrary;

    public final DateTime releaseDate;

    /**
     * Compared with Float.compare and hashed through Float.floatToIntBits, so NaN equals NaN and
     * 0.0f differs from -0.0f.
     */
    public final float globalProgress;
    /**
     * price is kept as text, while creditPrice is a Price object. hashCode dereferences
     * creditPrice, so it must be non-null there.
     */
    public final String price;
    public final Price creditPrice;
    public final boolean isPurchasable;
    public final boolean hasDrm;
    public final String iOSProductId;
    public final String androidProductId;

    /**
     * isbn10 and isbn13 may be null; hashCode checks these two explicitly before hashing them.
     */
    public final String isbn10;
    public final String isbn13;
    public final String imprint;
    public final String provider;
    public final boolean isBeingPurchased;

    /**
     * Parameters arrive in a different order from the field declarations (globalProgress first,
     * sku fourth). The values are stored unchecked and unchanged.
     */
    public Ebook(
        float globalProgress,
        boolean isInUserLibrary,
        DateTime releaseDate,
        String sku,
        String price,
        Price creditPrice,
        boolean isPurchasable,
        boolean hasDrm,
        String iOSProductId,
        String androidProductId,
        String isbn10,
        String isbn13,
        String imprint,
        String provider,
        boolean isBeingPurchased
    ) {
        this.globalProgress = globalProgress;
        this.isInUserLibrary = isInUserLibrary;
        this.releaseDate = releaseDate;
        this.sku = sku;
        this.price = price;
        this.creditPrice = creditPrice;
        this.isPurchasable = isPurchasable;
        this.hasDrm = hasDrm;
        this.iOSProductId = iOSProductId;
        this.androidProductId = androidProductId;
        this.isbn10 = isbn10;
        this.isbn13 = isbn13;
        this.imprint = imprint;
        this.provider = provider;
        this.isBeingPurchased = isBeingPurchased;
    }

    @Override
    public DateTime getReleaseDate() {
        return this.releaseDate;
    }

    @Override
    public boolean isInUserLibrary() {
        return this.isInUserLibrary;
    }

    @Override
    public String getIsbn13() {
        return this.isbn13;
    }

    @Override
    public String getProvider() {
        return this.provider;
    }

    @Override
    public String getImprint() {
        return this.imprint;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        Ebook ebook = this;

        if (ebook == other) {
            return true;
        }

        if (!(other instanceof Ebook)) {
            return false;
        }

        Object o = other;
        // Nested checks: each mismatch falls through to one of the trailing return false
        // statements, so true comes back only when all fifteen fields match. The float comparison
        // runs first, then the ownership flag, both on primitives.
        if (!(Float.compare(ebook.globalProgress, ((Ebook) o).globalProgress) != 0)) {
            if (!(ebook.isInUserLibrary != ((Ebook) o).isInUserLibrary)) {
                Object o2 = ebook.releaseDate;
                Object releaseDate = ((Ebook) o).releaseDate;
                if (!Intrinsics.areEqual(o2, releaseDate)) {
                    return false;
                }

                Object o3 = ebook.sku;
                Object sku = ((Ebook) o).sku;
                if (!Intrinsics.areEqual(o3, sku)) {
                    return false;
                }

                Object o4 = ebook.price;
                Object price = ((Ebook) o).price;
                if (!Intrinsics.areEqual(o4, price)) {
                    return false;
                }

                Object o5 = ebook.creditPrice;
                Object creditPrice = ((Ebook) o).creditPrice;
                if (!Intrinsics.areEqual(o5, creditPrice)) {
                    return false;
                }

                // The boolean is boxed to Object, so areEqual compares two Boolean values with
                // equals, which gives the same result as comparing the primitives.
                // isBeingPurchased below is handled the same way.
                Object o6 = ebook.isPurchasable;
                if (!(!Intrinsics.areEqual(o6, ((Ebook) o).isPurchasable))) {
                    Object o7 = ebook.hasDrm;
                    if (!(!Intrinsics.areEqual(o7, ((Ebook) o).hasDrm))) {
                        Object o8 = ebook.iOSProductId;
                        Object iOSProductId = ((Ebook) o).iOSProductId;
                        if (!Intrinsics.areEqual(o8, iOSProductId)) {
                            return false;
                        }

                        Object o9 = ebook.androidProductId;
                        Object androidProductId = ((Ebook) o).androidProductId;
                        if (!Intrinsics.areEqual(o9, androidProductId)) {
                            return false;
                        }

                        Object o10 = ebook.isbn10;
                        Object isbn10 = ((Ebook) o).isbn10;
                        if (!Intrinsics.areEqual(o10, isbn10)) {
                            return false;
                        }

                        Object o11 = ebook.isbn13;
                        Object isbn13 = ((Ebook) o).isbn13;
                        if (!Intrinsics.areEqual(o11, isbn13)) {
                            return false;
                        }

                        Object o12 = ebook.imprint;
                        Object imprint = ((Ebook) o).imprint;
                        if (!Intrinsics.areEqual(o12, imprint)) {
                            return false;
                        }

                        Object o13 = ebook.provider;
                        Object provider = ((Ebook) o).provider;
                        if (!Intrinsics.areEqual(o13, provider)) {
                            return false;
                        }

                        Object o14 = ebook.isBeingPurchased;
                        Object isBeingPurchased = ((Ebook) o).isBeingPurchased;
                        if (!(!Intrinsics.areEqual(o14, isBeingPurchased))) {
                            result = true;
                            return result;
                        }

                        return false;
                    }
                }

                return false;
            }

            return false;
        }

        return false;
    }

    @Override
    public String getAndroidProductId() {
        return this.androidProductId;
    }

    @Override
    public boolean isBeingPurchased() {
        return this.isBeingPurchased;
    }

    @Override
    public String getSku() {
        return this.sku;
    }

    @Override
    public boolean isUnreleased() {
        // Counts as unreleased when there is no release date or when the current time is strictly
        // before it, with both compared as doubles. Example: a releaseDate of unix millis 1000
        // with the clock at 999 gives true; at 1000 or later it gives false.
        return ((this.getReleaseDate() == null) || (Double.compare(System.currentTimeMillis(), this.getReleaseDate().getUnixMillis()) < 0));
    }

    @Override
    public int hashCode() {
        Ebook ebook = this;
        // Uses the same 31-multiplier chain in the same order as equals, seeded with the float's
        // raw bits. Booleans add 1231 for true and 1237 for false.
        int i = Float.floatToIntBits(ebook.globalProgress) * 31;

        int j = (i + (ebook.isInUserLibrary ? 1231 : 1237)) * 31;
        DateTime date = ebook.releaseDate;
        // A null releaseDate adds 0; otherwise Date2 hashes its unix milliseconds.
        j = (j + (date == null ? 0 : Date2.hashCodeImpl(date.getUnixMillis()))) * 31;
        j = HashUtils.hashString(ebook.sku, j, 31);
        j = HashUtils.hashString(ebook.price, j, 31);
        // creditPrice is dereferenced here without a null check. isPurchasable and hasDrm are
        // folded into the same expression.
        j = (((ebook.creditPrice.hashCode() + j) * 31 + (ebook.isPurchasable ? 1231 : 1237)) * 31 + (ebook.hasDrm ? 1231 : 1237)) * 31;
        j = HashUtils.hashString(ebook.iOSProductId, j, 31);
        j = HashUtils.hashString(ebook.androidProductId, j, 31);
        String str5 = ebook.isbn10;
        j = (j + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = ebook.isbn13;
        j = (j + (str6 != null ? str6.hashCode() : 0)) * 31;
        j = HashUtils.hashString(ebook.imprint, j, 31);
        // isBeingPurchased is added last, without a trailing multiplication by 31.
        return HashUtils.hashString(ebook.provider, j, 31) + (ebook.isBeingPurchased ? 1231 : 1237);
    }

    @Override
    public String getIsbn10() {
        return this.isbn10;
    }

    @Override
    public String toString() {
        // Prints Ebook(globalProgress=..., ...) in constructor order, with null fields printed as
        // null.
        Ebook ebook = this;
        StringBuilder sb = new StringBuilder();
        sb.append("Ebook(globalProgress=");
        sb.append(ebook.globalProgress);
        sb.append(", isInUserLibrary=");
        sb.append(ebook.isInUserLibrary);
        sb.append(", releaseDate=");
        sb.append(ebook.releaseDate);
        sb.append(", sku=");
        sb.append(ebook.sku);
        sb.append(", price=");
        sb.append(ebook.price);
        sb.append(", creditPrice=");
        sb.append(ebook.creditPrice);
        sb.append(", isPurchasable=");
        sb.append(ebook.isPurchasable);
        sb.append(", hasDrm=");
        sb.append(ebook.hasDrm);
        sb.append(", iOSProductId=");
        sb.append(ebook.iOSProductId);
        sb.append(", androidProductId=");
        sb.append(ebook.androidProductId);
        sb.append(", isbn10=");
        sb.append(ebook.isbn10);
        sb.append(", isbn13=");
        sb.append(ebook.isbn13);
        sb.append(", imprint=");
        sb.append(ebook.imprint);
        sb.append(", provider=");
        sb.append(ebook.provider);
        sb.append(", isBeingPurchased=");
        sb.append(ebook.isBeingPurchased);
        sb.append(")");
        return sb.toString();
    }
}
