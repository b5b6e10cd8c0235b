/*
 * Holds an audiobook's play progress, library and purchase flags, release date, store identifiers,
 * prices, ISBNs, imprint and provider in fifteen public final fields. The constructor passes the
 * play progress, sku, price and both store product ids to h_2.w before assigning every field. copy
 * builds a new instance from a source plus a bit mask, and the BookProduct getters return fields
 * directly. isUnreleased compares the release date with the system clock. equals, hashCode and
 * toString each cover all fifteen fields in declaration order.
 */
package app.audiobook;

import dates.Date2;
import mm.h_2;
import pricing.Price;
import hashing.HashUtils;

public final class AudioBook
        implements BookProduct {
    public final GlobalPlayProgress globalPlayProgress;
    public final boolean isInUserLibrary;
    public final boolean isBeingPurchased;
    /**
     * May be null: isUnreleased then reports the book as unreleased, and hashCode counts it as 0.
     */
    public final com.soywiz.klock.DateTime releaseDate;
    public final String sku;
    public final String price;
    public final Price creditPrice;
    public final boolean isPurchasable;
    public final boolean hasDrm;
    public final String iOSProductId;
    public final String androidProductId;
    /**
     * isbn10 and isbn13 may be null; neither goes to h_2.w in the constructor or in copy, and
     * hashCode maps a null ISBN to 0.
     */
    public final String isbn10;
    public final String isbn13;
    public final String imprint;
    public final String provider;

    public AudioBook(GlobalPlayProgress globalPlayProgress, boolean isInUserLibrary, boolean isBeingPurchased, com.soywiz.klock.DateTime releaseDate, String sku, String price, Price creditPrice, boolean isPurchasable, boolean hasDrm, String iOSProductId, String androidProductId, String isbn10, String isbn13, String imprint, String provider) {
        // Only these five reference arguments go to h_2.w; releaseDate, creditPrice, isbn10,
        // isbn13, imprint and provider are stored as given.
        h_2.w(globalPlayProgress, "globalPlayProgress");
        h_2.w(sku, "sku");
        h_2.w(price, "price");
        h_2.w(iOSProductId, "iOSProductId");
        h_2.w(androidProductId, "androidProductId");
        this.globalPlayProgress = globalPlayProgress;
        this.isInUserLibrary = isInUserLibrary;
        this.isBeingPurchased = isBeingPurchased;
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
    }

    // Each set bit in mask takes that field from source; a clear bit takes the argument, or null/false.
    public static AudioBook copy(AudioBook source, GlobalPlayProgress globalPlayProgress, boolean isInUserLibrary, boolean isBeingPurchased, int mask) {
        // Bits 1 through 16384 cover the fifteen fields in declaration order; for example mask
        // 32760 (every bit but the lowest three) copies fields four to fifteen from source and
        // takes globalPlayProgress, isInUserLibrary and isBeingPurchased from the arguments, since
        // 32760 & 1, & 2 and & 4 are all 0.
        GlobalPlayProgress newGlobalPlayProgress = (mask & 1) != 0 ? source.globalPlayProgress : globalPlayProgress;
        boolean newIsInUserLibrary = (mask & 2) != 0 ? source.isInUserLibrary : isInUserLibrary;
        boolean newIsBeingPurchased = (mask & 4) != 0 ? source.isBeingPurchased : isBeingPurchased;
        com.soywiz.klock.DateTime newReleaseDate = (mask & 8) != 0 ? source.releaseDate : null;
        String newSku = (mask & 16) != 0 ? source.sku : null;
        String newPrice = (mask & 32) != 0 ? source.price : null;
        Price newCreditPrice = (mask & 64) != 0 ? source.creditPrice : null;
        boolean newIsPurchasable = (mask & 128) != 0 ? source.isPurchasable : false;
        boolean newHasDrm = (mask & 256) != 0 ? source.hasDrm : false;
        String newIOSProductId = (mask & 512) != 0 ? source.iOSProductId : null;
        String newAndroidProductId = (mask & 1024) != 0 ? source.androidProductId : null;
        String newIsbn10 = (mask & 2048) != 0 ? source.isbn10 : null;
        String newIsbn13 = (mask & 4096) != 0 ? source.isbn13 : null;
        String newImprint = (mask & 8192) != 0 ? source.imprint : null;
        String newProvider = (mask & 16384) != 0 ? source.provider : null;
        source.getClass();
        // The chosen values go to h_2.w with their field names; besides the constructor's five,
        // this list also covers creditPrice, imprint and provider.
        h_2.w(newGlobalPlayProgress, "globalPlayProgress");
        h_2.w(newSku, "sku");
        h_2.w(newPrice, "price");
        h_2.w(newCreditPrice, "creditPrice");
        h_2.w(newIOSProductId, "iOSProductId");
        h_2.w(newAndroidProductId, "androidProductId");
        h_2.w(newImprint, "imprint");
        h_2.w(newProvider, "provider");
        return new AudioBook(newGlobalPlayProgress, newIsInUserLibrary, newIsBeingPurchased, newReleaseDate, newSku, newPrice, newCreditPrice, newIsPurchasable, newHasDrm, newIOSProductId, newAndroidProductId, newIsbn10, newIsbn13, newImprint, newProvider);
    }

    @Override
    public final com.soywiz.klock.DateTime getReleaseDate() {
        return this.releaseDate;
    }

    @Override
    public final boolean isInUserLibrary() {
        return this.isInUserLibrary;
    }

    @Override
    public final String getIsbn13() {
        return this.isbn13;
    }

    @Override
    public final String getProvider() {
        return this.provider;
    }

    @Override
    public final String getImprint() {
        return this.imprint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioBook)) {
            return false;
        }
        AudioBook audioBook = (AudioBook) obj;
        // The instanceof test above also rejects null. Reference fields are compared through h_2.d
        // and primitive flags with !=, and the first mismatch makes the method return false.
        if (!h_2.d(this.globalPlayProgress, audioBook.globalPlayProgress) || this.isInUserLibrary != audioBook.isInUserLibrary || this.isBeingPurchased != audioBook.isBeingPurchased || !h_2.d(this.releaseDate, audioBook.releaseDate) || !h_2.d(this.sku, audioBook.sku) || !h_2.d(this.price, audioBook.price) || !h_2.d(this.creditPrice, audioBook.creditPrice) || this.isPurchasable != audioBook.isPurchasable || this.hasDrm != audioBook.hasDrm || !h_2.d(this.iOSProductId, audioBook.iOSProductId) || !h_2.d(this.androidProductId, audioBook.androidProductId) || !h_2.d(this.isbn10, audioBook.isbn10) || !h_2.d(this.isbn13, audioBook.isbn13) || !h_2.d(this.imprint, audioBook.imprint) || !h_2.d(this.provider, audioBook.provider)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getAndroidProductId() {
        return this.androidProductId;
    }

    @Override
    public final boolean isBeingPurchased() {
        return this.isBeingPurchased;
    }

    @Override
    public final String getSku() {
        return this.sku;
    }

    @Override
    public final boolean isUnreleased() {
        // The release time in Unix milliseconds is compared as a double with the current clock;
        // with a release 5000 ms after now Double.compare gives -1 and the result is true, while
        // an equal or earlier time gives false.
        return getReleaseDate() == null || Double.compare((double) System.currentTimeMillis(), getReleaseDate().getUnixMillis()) < 0;
    }

    public final int hashCode() {
        // Polynomial hash with multiplier 31: each boolean adds 1231 for true or 1237 for false,
        // matching Boolean.hashCode, and the running total is multiplied by 31 before the next
        // field is added.
        int result = ((this.globalPlayProgress.hashCode() * 31 + (this.isInUserLibrary ? 1231 : 1237)) * 31 + (this.isBeingPurchased ? 1231 : 1237)) * 31;
        com.soywiz.klock.DateTime releaseDate = this.releaseDate;
        // A null release date adds 0; otherwise Date2.hashCodeOf is applied to its Unix
        // milliseconds.
        result = (result + (releaseDate == null ? 0 : Date2.hashCodeOf(releaseDate.getUnixMillis()))) * 31;
        result = HashUtils.combine(this.sku, result, 31);
        result = HashUtils.combine(this.price, result, 31);
        // creditPrice is dereferenced directly here, like globalPlayProgress above and provider at
        // the end, so hashCode needs these three to be non-null; releaseDate, isbn10 and isbn13
        // add 0 when null.
        result = (((this.creditPrice.hashCode() + result) * 31 + (this.isPurchasable ? 1231 : 1237)) * 31 + (this.hasDrm ? 1231 : 1237)) * 31;
        result = HashUtils.combine(this.iOSProductId, result, 31);
        result = HashUtils.combine(this.androidProductId, result, 31);
        result = (result + (this.isbn10 == null ? 0 : this.isbn10.hashCode())) * 31;
        result = (result + (this.isbn13 != null ? this.isbn13.hashCode() : 0)) * 31;
        result = HashUtils.combine(this.imprint, result, 31);
        // provider's hash is added last without a further multiplication by 31.
        return this.provider.hashCode() + result;
    }

    @Override
    public final String getIsbn10() {
        return this.isbn10;
    }

    public final String toString() {
        // Builds "AudioBook(name=value, ...)" with the fields in declaration order; the builder,
        // the provider value and the closing parenthesis go together to d_2.n, whose result is
        // returned.
        StringBuilder sb = new StringBuilder("AudioBook(globalPlayProgress=");
        sb.append(this.globalPlayProgress);
        sb.append(", isInUserLibrary=");
        sb.append(this.isInUserLibrary);
        sb.append(", isBeingPurchased=");
        sb.append(this.isBeingPurchased);
        sb.append(", releaseDate=");
        sb.append(this.releaseDate);
        sb.append(", sku=");
        sb.append(this.sku);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", creditPrice=");
        sb.append(this.creditPrice);
        sb.append(", isPurchasable=");
        sb.append(this.isPurchasable);
        sb.append(", hasDrm=");
        sb.append(this.hasDrm);
        sb.append(", iOSProductId=");
        sb.append(this.iOSProductId);
        sb.append(", androidProductId=");
        sb.append(this.androidProductId);
        sb.append(", isbn10=");
        sb.append(this.isbn10);
        sb.append(", isbn13=");
        sb.append(this.isbn13);
        sb.append(", imprint=");
        sb.append(this.imprint);
        sb.append(", provider=");
        return android.support.v4.media.d_2.n(sb, this.provider, ")");
    }
}
