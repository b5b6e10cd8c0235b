/*
 * Holds one book as an immutable value: ids, title and author text, author and narrator lists, the
 * active product plus a product list, image, dates, resume positions and several flags. It serves
 * the book through LibraryBook, BookInfo2 and BookSummary; the getters shown read fields directly,
 * except getSku, which asks activeProduct. New values come from the primary constructor, from the
 * masked constructor that fills in defaults, or from copy, which merges an existing book with
 * arguments field by field under a 31-bit mask. withSelected is copy with every bit set except the
 * isSelected bit. equals and hashCode cover all 31 fields.
 */
package app.audiobook;

import image.ImageUrl;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.model.SeriesInfo;
import app.playback2.PlayTime;
import com.soywiz.klock.DateTime;
import dates.Date2;
import hashing.HashUtils;
import io.ktor.http.Url;

import java.util.List;

public final class BookDao implements LibraryBook, BookInfo2, BookSummary {
    /**
     * Defaults to -1 in the masked constructor and to 0 in copy when its bit is clear. Its low 32
     * bits are XORed with its high 32 bits to seed hashCode.
     */
    public final long id;
    public final String bookId;
    public final String title;
    public final String author;
    /**
     * authorInfo, narratorInfo, editorialQuotes and products are raw Lists whose element type is
     * not checked. The masked constructor can replace them with EmptyList, and equals compares
     * them with the lists' own equals.
     */
    public final List authorInfo;
    public final List narratorInfo;
    /**
     * Must be non-null for getSku and hashCode, which call into it without a check. copy takes the
     * argument instead whenever bit 64 is clear.
     */
    public final BookProduct activeProduct;
    public final ImageUrl imageUrl;
    public final DateTime purchaseDate;
    public final boolean inWishlist;
    public final List editorialQuotes;
    public final String narrator;
    public final String resumeTrackId;
    /**
     * The masked constructor defaults this to PlayTime(0L). hashCode dereferences it, so it must
     * be non-null there.
     */
    public final PlayTime resumeTrackPos;
    public final DateTime resumeDate;
    public final String abridgement;
    public final String description;
    public final String category;

    public final String imprint;
    public final String provider;
    public final String subtitle;
    public final SeriesInfo seriesInfo;
    /**
     * The masked constructor defaults this to PlayTime(1L). Like resumeTrackPos, it is hashed
     * without a null check.
     */
    public final PlayTime runtime;
    /**
     * Has no parameter in the masked constructor, which sets it to "" when bit 8388608 is set and
     * to null otherwise.
     */
    public final String creditLine;
    public final String sampleUrl;
    public final String resumeEbookPos;

    public final List products;

    /**
     * The only field withSelected changes. The masked constructor always sets it to false.
     */
    public final boolean isSelected;
    public final Url downpourUrl;

    public final boolean isActive;
    public final boolean inUserLibrary;

    /**
     * Stores every argument as given, with no checks and no copies, so lists passed in are shared
     * with the caller and any reference may be null.
     */
    public BookDao(
        long id,
        String bookId,
        String title,
        String author,
        List authorInfo,
        List narratorInfo,
        BookProduct activeProduct,
        ImageUrl imageUrl,
        DateTime purchaseDate,
        boolean inWishlist,
        List editorialQuotes,
        String narrator,
        String resumeTrackId,
        PlayTime resumeTrackPos,
        DateTime resumeDate,
        String abridgement,
        String description,
        String category,
        String imprint,
        String provider,
        String subtitle,
        SeriesInfo seriesInfo,
        PlayTime runtime,
        String creditLine,
        String sampleUrl,
        String resumeEbookPos,
        List products,
        boolean isSelected,
        Url downpourUrl,
        boolean isActive,
        boolean inUserLibrary
    ) {
        this.id = id;
        this.bookId = bookId;
        this.title = title;
        this.author = author;
        this.authorInfo = authorInfo;
        this.narratorInfo = narratorInfo;
        this.activeProduct = activeProduct;
        this.imageUrl = imageUrl;
        this.purchaseDate = purchaseDate;
        this.inWishlist = inWishlist;
        this.editorialQuotes = editorialQuotes;
        this.narrator = narrator;
        this.resumeTrackId = resumeTrackId;
        this.resumeTrackPos = resumeTrackPos;
        this.resumeDate = resumeDate;
        this.abridgement = abridgement;
        this.description = description;
        this.category = category;

        this.imprint = imprint;
        this.provider = provider;
        this.subtitle = subtitle;
        this.seriesInfo = seriesInfo;
        this.runtime = runtime;
        this.creditLine = creditLine;
        this.sampleUrl = sampleUrl;
        this.resumeEbookPos = resumeEbookPos;

        this.products = products;

        this.isSelected = isSelected;
        this.downpourUrl = downpourUrl;

        this.isActive = isActive;
        this.inUserLibrary = inUserLibrary;
    }

    /**
     * Copies the book; every field whose bit is set in the mask is taken from the given book,
     * the others from the arguments or their defaults.
     */
    public static BookDao copy(
        BookDao book,
        List authorInfo,
        BookProduct activeProduct,
        boolean inWishlist,
        List editorialQuotes,
        PlayTime resumeTrackPos,
        String abridgement,
        String description,
        String category,
        String imprint,
        SeriesInfo seriesInfo,
        String sampleUrl,
        List products,
        boolean isSelected,
        int mask
    ) {
        // Bit 2^n picks the field at position n in declaration order, from 1 for id up to
        // 1073741824 for inUserLibrary; bit 2^31 is never read. Example: mask 5 (1 | 4) keeps id
        // and title from book and takes every other field from the arguments or the fallback.
        long id = (mask & 1) != 0 ? book.id : 0L;
        // Eighteen fields, bookId among them, have no parameter, so a clear bit sets them to null,
        // 0L or false rather than to a default. Callers keep these fields by setting their bits.
        String bookId = (mask & 2) != 0 ? book.bookId : null;
        String title = (mask & 4) != 0 ? book.title : null;
        String author = (mask & 8) != 0 ? book.author : null;
        // The thirteen fields that have a parameter, starting with authorInfo, take that argument
        // when their bit is clear, even if the argument is null.
        List authorInfo2 = (mask & 16) != 0 ? book.authorInfo : authorInfo;
        List narratorInfo = (mask & 32) != 0 ? book.narratorInfo : null;
        BookProduct activeProduct2 = (mask & 64) != 0 ? book.activeProduct : activeProduct;
        ImageUrl imageUrl = (mask & 128) != 0 ? book.imageUrl : null;
        DateTime purchaseDate = (mask & 256) != 0 ? book.purchaseDate : null;
        boolean inWishlist2 = (mask & 512) != 0 ? book.inWishlist : inWishlist;
        List editorialQuotes2 = (mask & 1024) != 0 ? book.editorialQuotes : editorialQuotes;
        String narrator = (mask & 2048) != 0 ? book.narrator : null;
        String resumeTrackId = (mask & 4096) != 0 ? book.resumeTrackId : null;
        PlayTime resumeTrackPos2 = (mask & 8192) != 0 ? book.resumeTrackPos : resumeTrackPos;
        DateTime resumeDate = (mask & 16384) != 0 ? book.resumeDate : null;
        String abridgement2 = (32768 & mask) != 0 ? book.abridgement : abridgement;
        String description2 = (65536 & mask) != 0 ? book.description : description;
        String category2 = (131072 & mask) != 0 ? book.category : category;
        String imprint2 = (262144 & mask) != 0 ? book.imprint : imprint;
        String provider = (524288 & mask) != 0 ? book.provider : null;
        String subtitle = (1048576 & mask) != 0 ? book.subtitle : null;
        SeriesInfo seriesInfo2 = (2097152 & mask) != 0 ? book.seriesInfo : seriesInfo;
        PlayTime runtime = (4194304 & mask) != 0 ? book.runtime : null;
        String creditLine = (8388608 & mask) != 0 ? book.creditLine : null;
        String sampleUrl2 = (16777216 & mask) != 0 ? book.sampleUrl : sampleUrl;
        String resumeEbookPos = (33554432 & mask) != 0 ? book.resumeEbookPos : null;
        List products2 = (67108864 & mask) != 0 ? book.products : products;
        boolean isSelected2 = (134217728 & mask) != 0 ? book.isSelected : isSelected;
        Url downpourUrl = (268435456 & mask) != 0 ? book.downpourUrl : null;
        boolean isActive = (536870912 & mask) != 0 ? book.isActive : false;
        boolean inUserLibrary = (1073741824 & mask) != 0 ? book.inUserLibrary : false;
        // Goes through the primary constructor without validation, so the new book shares list and
        // object references with book and with the arguments.
        BookDao bookDao2 = new BookDao(id, bookId, title, author, authorInfo2, narratorInfo, activeProduct2, imageUrl, purchaseDate, inWishlist2, editorialQuotes2, narrator, resumeTrackId, resumeTrackPos2, resumeDate, abridgement2, description2, category2, imprint2, provider, subtitle, seriesInfo2, runtime, creditLine, sampleUrl2, resumeEbookPos, products2, isSelected2, downpourUrl, isActive, inUserLibrary);
        return bookDao2;
    }

    public final BookDao withSelected(boolean selected) {
        BookDao book = this;
        // 2013265919 is 0x77FFFFFF: bits 0 to 30 are set except 134217728 (bit 27), the isSelected
        // bit. So every field comes from this book and only isSelected comes from the argument;
        // the null and false arguments are ignored because their bits are set. Example:
        // withSelected(true) on an unselected book returns a book equal to it in every field but
        // isSelected.
        return copy(book, null, null, false, null, null, null, null, null, null, null, null, null, selected, 2013265919);
    }

    @Override
    public ImageUrl getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public boolean getInUserLibrary() {
        return this.inUserLibrary;
    }

    @Override
    public String getSku() {
        // Delegates to the active product, so it throws NullPointerException when activeProduct is
        // null.
        return this.activeProduct.getSku();
    }

    @Override
    public String getAuthor() {
        return this.author;
    }

    @Override
    public String getBookId() {
        return this.bookId;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        BookDao book = this;

        // Returning early for the same instance skips the field-by-field comparison.
        if (book == other) {
            return true;
        }

        // Rejects null and every other class, including other LibraryBook implementations that
        // carry the same data.
        if (!(other instanceof BookDao)) {
            return false;
        }

        Object o = other;
        long id = book.id;
        long id2 = ((BookDao) o).id;
        boolean z = true;

        // Fields are compared in declaration order, and the first difference returns false.
        // Primitives are compared with !=. References use Intrinsics.areEqual, which treats two
        // nulls as equal and otherwise calls equals on the first value.
        if (id != id2) {
            return false;
        }

        Object o2 = book.bookId;
        Object bookId = ((BookDao) o).bookId;
        if (!Intrinsics.areEqual(o2, bookId)) {
            return false;
        }

        Object o3 = book.title;
        Object title = ((BookDao) o).title;
        if (!Intrinsics.areEqual(o3, title)) {
            return false;
        }

        Object o4 = book.author;
        Object author = ((BookDao) o).author;
        if (!Intrinsics.areEqual(o4, author)) {
            return false;
        }

        Object o5 = book.authorInfo;
        Object authorInfo = ((BookDao) o).authorInfo;
        if (!Intrinsics.areEqual(o5, authorInfo)) {
            return false;
        }

        Object o6 = book.narratorInfo;
        Object narratorInfo = ((BookDao) o).narratorInfo;
        if (!Intrinsics.areEqual(o6, narratorInfo)) {
            return false;
        }

        Object o7 = book.activeProduct;
        Object bookProduct = ((BookDao) o).activeProduct;
        if (!Intrinsics.areEqual(o7, bookProduct)) {
            return false;
        }

        Object o8 = book.imageUrl;
        Object imageUrl = ((BookDao) o).imageUrl;
        if (!Intrinsics.areEqual(o8, imageUrl)) {
            return false;
        }

        Object o9 = book.purchaseDate;
        Object purchaseDate = ((BookDao) o).purchaseDate;
        if (!Intrinsics.areEqual(o9, purchaseDate)) {
            return false;
        }

        boolean o10 = book.inWishlist;
        boolean inWishlist = ((BookDao) o).inWishlist;
        if (o10 != inWishlist) {
            return false;
        }

        Object o11 = book.editorialQuotes;
        Object editorialQuotes = ((BookDao) o).editorialQuotes;
        if (!Intrinsics.areEqual(o11, editorialQuotes)) {
            return false;
        }

        Object o12 = book.narrator;
        Object narrator = ((BookDao) o).narrator;
        if (!Intrinsics.areEqual(o12, narrator)) {
            return false;
        }

        Object o13 = book.resumeTrackId;
        Object resumeTrackId = ((BookDao) o).resumeTrackId;
        if (!Intrinsics.areEqual(o13, resumeTrackId)) {
            return false;
        }

        Object o14 = book.resumeTrackPos;
        Object resumeTrackPos = ((BookDao) o).resumeTrackPos;
        if (!Intrinsics.areEqual(o14, resumeTrackPos)) {
            return false;
        }

        Object o15 = book.resumeDate;
        Object resume_track_date = ((BookDao) o).resumeDate;
        if (!Intrinsics.areEqual(o15, resume_track_date)) {
            return false;
        }

        Object o16 = book.abridgement;
        Object abridgement = ((BookDao) o).abridgement;
        if (!Intrinsics.areEqual(o16, abridgement)) {
            return false;
        }

        Object o17 = book.description;
        Object description = ((BookDao) o).description;
        if (!Intrinsics.areEqual(o17, description)) {
            return false;
        }

        Object o18 = book.category;
        Object category = ((BookDao) o).category;
        if (!Intrinsics.areEqual(o18, category)) {
            return false;
        }

        Object o19 = book.imprint;
        Object imprint = ((BookDao) o).imprint;
        if (!Intrinsics.areEqual(o19, imprint)) {
            return false;
        }

        Object o20 = book.provider;
        Object provider = ((BookDao) o).provider;
        if (!Intrinsics.areEqual(o20, provider)) {
            return false;
        }

        Object o21 = book.subtitle;
        Object subtitle = ((BookDao) o).subtitle;
        if (!Intrinsics.areEqual(o21, subtitle)) {
            return false;
        }

        Object o22 = book.seriesInfo;
        Object seriesInfo = ((BookDao) o).seriesInfo;
        if (!Intrinsics.areEqual(o22, seriesInfo)) {
            return false;
        }

        Object o23 = book.runtime;
        Object runtime = ((BookDao) o).runtime;
        if (!Intrinsics.areEqual(o23, runtime)) {
            return false;
        }

        Object o24 = book.creditLine;
        Object creditLine = ((BookDao) o).creditLine;
        if (!Intrinsics.areEqual(o24, creditLine)) {
            return false;
        }

        Object o25 = book.sampleUrl;
        Object sampleUrl = ((BookDao) o).sampleUrl;
        if (!Intrinsics.areEqual(o25, sampleUrl)) {
            return false;
        }

        Object o26 = book.resumeEbookPos;
        Object resumeEbookPos = ((BookDao) o).resumeEbookPos;
        if (!Intrinsics.areEqual(o26, resumeEbookPos)) {
            return false;
        }

        Object o27 = book.products;
        Object products = ((BookDao) o).products;
        if (!Intrinsics.areEqual(o27, products)) {
            return false;
        }

        boolean o28 = book.isSelected;
        boolean isSelected = ((BookDao) o).isSelected;
        if (o28 != isSelected) {
            return false;
        }

        Object o29 = book.downpourUrl;
        Object downpourUrl = ((BookDao) o).downpourUrl;
        if (!Intrinsics.areEqual(o29, downpourUrl)) {
            return false;
        }

        boolean o30 = book.isActive;
        boolean isActive = ((BookDao) o).isActive;
        if (o30 != isActive) {
            return false;
        }

        boolean o31 = book.inUserLibrary;
        boolean inUserLibrary = ((BookDao) o).inUserLibrary;
        if (o31 != inUserLibrary) {
            return false;
        }

        // Reached only when all 31 fields matched; z is never changed from true.
        return z;
    }

    @Override
    public int hashCode() {
        BookDao book = this;
        long j = book.id;
        // Builds a hash chain in the same field order as equals: each step adds a field's hash to
        // the running value and multiplies by 31, with int overflow wrapping. The id is folded to
        // an int as (id ^ id >>> 32), as Long.hashCode does. Example: id 5 folds to 5, so the
        // chain enters bookId with 155.
        int hash = HashUtils.hashString(book.bookId, (int) (j ^ (j >>> 32)) * 31, 31);
        hash = HashUtils.hashString(book.title, hash, 31);
        hash = HashUtils.hashString(book.author, hash, 31);
        hash = HashUtils.hashList(book.authorInfo, hash, 31);
        hash = HashUtils.hashList(book.narratorInfo, hash, 31);
        // activeProduct and imageUrl are hashed without a null check, as are resumeTrackPos and
        // runtime further down. hashCode throws NullPointerException if any of them is null.
        hash = (book.activeProduct.hashCode() + hash) * 31;
        hash = (book.imageUrl.hashCode() + hash) * 31;
        DateTime purchaseDate = book.purchaseDate;
        // A nullable date adds 0 when null; otherwise Date2 hashes its unix milliseconds.
        hash = (hash + (purchaseDate == null ? 0 : Date2.hashCodeImpl(purchaseDate.getUnixMillis()))) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        hash = (hash + (book.inWishlist ? 1231 : 1237)) * 31;
        hash = HashUtils.hashList(book.editorialQuotes, hash, 31);
        hash = HashUtils.hashString(book.narrator, hash, 31);
        String resumeTrackId = book.resumeTrackId;
        // The fields checked for null here and below (resumeTrackId, seriesInfo, sampleUrl,
        // resumeEbookPos, downpourUrl) add 0 when they are null.
        hash = (hash + (resumeTrackId == null ? 0 : resumeTrackId.hashCode())) * 31;
        hash = (book.resumeTrackPos.hashCode() + hash) * 31;
        DateTime resumeDate = book.resumeDate;
        hash = (hash + (resumeDate == null ? 0 : Date2.hashCodeImpl(resumeDate.getUnixMillis()))) * 31;
        hash = HashUtils.hashString(book.abridgement, hash, 31);
        hash = HashUtils.hashString(book.description, hash, 31);
        hash = HashUtils.hashString(book.category, hash, 31);
        hash = HashUtils.hashString(book.imprint, hash, 31);
        hash = HashUtils.hashString(book.provider, hash, 31);
        hash = HashUtils.hashString(book.subtitle, hash, 31);
        SeriesInfo seriesInfo = book.seriesInfo;
        hash = (hash + (seriesInfo == null ? 0 : seriesInfo.hashCode())) * 31;
        hash = (book.runtime.hashCode() + hash) * 31;
        hash = HashUtils.hashString(book.creditLine, hash, 31);
        String sampleUrl = book.sampleUrl;
        hash = (hash + (sampleUrl == null ? 0 : sampleUrl.hashCode())) * 31;
        String resumeEbookPos = book.resumeEbookPos;
        hash = (hash + (resumeEbookPos == null ? 0 : resumeEbookPos.hashCode())) * 31;
        // products and isSelected are folded in one expression, with the same add-then-multiply
        // order as separate steps.
        hash = (HashUtils.hashList(book.products, hash, 31) + (book.isSelected ? 1231 : 1237)) * 31;
        Url downpourUrl = book.downpourUrl;
        // downpourUrl, isActive and inUserLibrary finish the chain. The last flag is added without
        // a trailing multiplication by 31.
        return ((hash + (downpourUrl != null ? downpourUrl.hashCode() : 0)) * 31 + (book.isActive ? 1231 : 1237)) * 31 + (book.inUserLibrary ? 1231 : 1237);
    }

    @Override
    public String toString() {
        // Builds BookDao(id=..., bookId=..., ...) with all 31 fields in declaration order. Nested
        // objects and lists print through their own toString, and null references print as null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BookDao(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", bookId=");
        stringBuilder.append(this.bookId);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", author=");
        stringBuilder.append(this.author);
        stringBuilder.append(", authorInfo=");
        stringBuilder.append(this.authorInfo);
        stringBuilder.append(", narratorInfo=");
        stringBuilder.append(this.narratorInfo);
        stringBuilder.append(", activeProduct=");
        stringBuilder.append(this.activeProduct);
        stringBuilder.append(", imageUrl=");
        stringBuilder.append(this.imageUrl);
        stringBuilder.append(", purchaseDate=");
        stringBuilder.append(this.purchaseDate);
        stringBuilder.append(", inWishlist=");
        stringBuilder.append(this.inWishlist);
        stringBuilder.append(", editorialQuotes=");
        stringBuilder.append(this.editorialQuotes);
        stringBuilder.append(", narrator=");
        stringBuilder.append(this.narrator);
        stringBuilder.append(", resumeTrackId=");
        stringBuilder.append(this.resumeTrackId);
        stringBuilder.append(", resumeTrackPos=");
        stringBuilder.append(this.resumeTrackPos);
        stringBuilder.append(", resumeDate=");
        stringBuilder.append(this.resumeDate);
        stringBuilder.append(", abridgement=");
        stringBuilder.append(this.abridgement);
        stringBuilder.append(", description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", category=");
        stringBuilder.append(this.category);
        stringBuilder.append(", imprint=");
        stringBuilder.append(this.imprint);
        stringBuilder.append(", provider=");
        stringBuilder.append(this.provider);
        stringBuilder.append(", subtitle=");
        stringBuilder.append(this.subtitle);
        stringBuilder.append(", seriesInfo=");
        stringBuilder.append(this.seriesInfo);
        stringBuilder.append(", runtime=");
        stringBuilder.append(this.runtime);
        stringBuilder.append(", creditLine=");
        stringBuilder.append(this.creditLine);
        stringBuilder.append(", sampleUrl=");
        stringBuilder.append(this.sampleUrl);
        stringBuilder.append(", resumeEbookPos=");
        stringBuilder.append(this.resumeEbookPos);
        stringBuilder.append(", products=");
        stringBuilder.append(this.products);
        stringBuilder.append(", isSelected=");
        stringBuilder.append(this.isSelected);
        stringBuilder.append(", downpourUrl=");
        stringBuilder.append(this.downpourUrl);
        stringBuilder.append(", isActive=");
        stringBuilder.append(this.isActive);
        stringBuilder.append(", inUserLibrary=");
        stringBuilder.append(this.inUserLibrary);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Uses the default value for every argument whose bit is set in the mask.
     */
    public BookDao(long id, String bookId, String title, String author, List authorInfo, List narratorInfo, BookProduct activeProduct, ImageUrl imageUrl, DateTime purchaseDate, boolean inWishlist, List editorialQuotes, String narrator, String resumeTrackId, PlayTime resumeTrackPos, DateTime resumeDate, String abridgement, String description, String category, String imprint, String provider, String subtitle, SeriesInfo seriesInfo, PlayTime runtime, String sampleUrl, String resumeEbookPos, List products, Url downpourUrl, boolean isActive, boolean inUserLibrary, int mask) {
        // Bit values match copy and the field order. A set bit gives: id -1; authorInfo,
        // narratorInfo, editorialQuotes and products EmptyList; narrator and the six text fields
        // from abridgement to subtitle ""; resumeTrackPos PlayTime(0L); runtime PlayTime(1L);
        // inWishlist, isActive and inUserLibrary false; the other nullable fields null. Bits 2, 4,
        // 8, 64, 128 and 134217728 are never read, so bookId, title, author, activeProduct and
        // imageUrl always come from the arguments and isSelected is always false. Example: mask
        // 8208 (16 | 8192) empties authorInfo and zeroes resumeTrackPos.
        this(
            (mask & 1) != 0 ? -1L : id,
            bookId,
            title,
            author,
            (mask & 16) != 0 ? EmptyList.INSTANCE : authorInfo,
            (mask & 32) != 0 ? EmptyList.INSTANCE : narratorInfo,
            activeProduct,
            imageUrl,
            (mask & 256) != 0 ? null : purchaseDate,
            (mask & 512) != 0 ? false : inWishlist,
            (mask & 1024) != 0 ? EmptyList.INSTANCE : editorialQuotes,
            (mask & 2048) != 0 ? "" : narrator,
            (mask & 4096) != 0 ? null : resumeTrackId,
            (mask & 8192) != 0 ? new PlayTime(0L) : resumeTrackPos,
            (mask & 16384) != 0 ? null : resumeDate,
            (32768 & mask) != 0 ? "" : abridgement,
            (65536 & mask) != 0 ? "" : description,
            (131072 & mask) != 0 ? "" : category,
            (262144 & mask) != 0 ? "" : imprint,
            (524288 & mask) != 0 ? "" : provider,
            (1048576 & mask) != 0 ? "" : subtitle,
            (2097152 & mask) != 0 ? null : seriesInfo,
            (4194304 & mask) != 0 ? new PlayTime(1L) : runtime,
            (8388608 & mask) != 0 ? "" : null,
            (16777216 & mask) != 0 ? null : sampleUrl,
            (33554432 & mask) != 0 ? null : resumeEbookPos,
            (67108864 & mask) != 0 ? EmptyList.INSTANCE : products,
            false,
            (268435456 & mask) != 0 ? null : downpourUrl,
            (536870912 & mask) != 0 ? false : isActive,
            (1073741824 & mask) != 0 ? false : inUserLibrary
        );
    }
}
