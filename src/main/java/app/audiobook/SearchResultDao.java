/*
 * Holds one audiobook search result as an immutable value and exposes it through the BookInfo2
 * getters, so search hits can be handled alongside other book types. copy produces a variant that
 * differs only in the library flag. equals, hashCode and toString cover all nine fields, so two
 * results that differ only in that flag are not equal.
 */
package app.audiobook;

import hashing.HashUtils;
import image.ImageUrl;
import io.ktor.http.Url;

public final class SearchResultDao implements BookInfo2 {
    public final String bookId;
    /**
     * Optional link; unlike five of the other fields it is not passed to the check in the
     * constructor, and hashCode treats null as 0.
     */
    public final Url downpourUrl;
    public final boolean inUserLibrary;
    public final boolean inWishlist;
    public final ImageUrl imageUrl;
    public final String author;
    /**
     * Narrator is also left out of the constructor check.
     */
    public final String narrator;
    public final String title;
    public final String webUrl;

    public SearchResultDao(String bookId, String title, String webUrl, ImageUrl imageUrl, String author, String narrator, boolean inWishlist, Url downpourInfo, boolean inUserLibrary) {
        // Only the five reference fields bookId, title, webUrl, imageUrl and author go through
        // this check; narrator and the link URL are stored as given.
        mm.h_2.w(bookId, "bookId");
        mm.h_2.w(title, "title");
        mm.h_2.w(webUrl, "webUrl");
        mm.h_2.w(imageUrl, "imageUrl");
        mm.h_2.w(author, "author");
        this.bookId = bookId;
        this.title = title;
        this.webUrl = webUrl;
        this.imageUrl = imageUrl;
        this.author = author;
        this.narrator = narrator;
        this.inWishlist = inWishlist;
        this.downpourUrl = downpourInfo;
        this.inUserLibrary = inUserLibrary;
    }

    // Copies every field of source except the library flag, which is replaced.
    public static SearchResultDao copy(SearchResultDao source, boolean inUserLibrary) {
        boolean inWishlist = source.inWishlist;
        Url downpourUrl = source.downpourUrl;
        String bookId = source.bookId;
        String title = source.title;
        String webUrl = source.webUrl;
        ImageUrl imageUrl = source.imageUrl;
        String author = source.author;
        String narrator = source.narrator;
        // The source fields are checked here before the new instance is built, and the constructor
        // then repeats the same checks.
        mm.h_2.w(bookId, "bookId");
        mm.h_2.w(title, "title");
        mm.h_2.w(webUrl, "webUrl");
        mm.h_2.w(imageUrl, "imageUrl");
        mm.h_2.w(author, "author");
        return new SearchResultDao(bookId, title, webUrl, imageUrl, author, narrator, inWishlist, downpourUrl, inUserLibrary);
    }

    @Override
    public String getBookId() {
        return this.bookId;
    }

    @Override
    public String getSku() {
        // The SKU is the id with the prefix au, so bookId 4711 gives au4711, and the same id
        // always yields the same SKU.
        return "au" + this.bookId;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getAuthor() {
        return this.author;
    }

    @Override
    public boolean getInUserLibrary() {
        return this.inUserLibrary;
    }

    @Override
    public ImageUrl getImageUrl() {
        return this.imageUrl;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SearchResultDao)) {
            return false;
        }
        SearchResultDao that = (SearchResultDao) object;
        // Booleans are compared by value and all other fields through mm.h_2.d, in constructor
        // order.
        return mm.h_2.d(this.bookId, that.bookId) && mm.h_2.d(this.title, that.title) && mm.h_2.d(this.webUrl, that.webUrl) && mm.h_2.d(this.imageUrl, that.imageUrl) && mm.h_2.d(this.author, that.author) && mm.h_2.d(this.narrator, that.narrator) && this.inWishlist == that.inWishlist && mm.h_2.d(this.downpourUrl, that.downpourUrl) && this.inUserLibrary == that.inUserLibrary;
    }

    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31; each boolean adds 1231 when
        // true and 1237 when false, the same values Boolean.hashCode uses.
        int result = (HashUtils.combine(this.narrator, HashUtils.combine(this.author, (this.imageUrl.hashCode() + HashUtils.combine(this.webUrl, HashUtils.combine(this.title, this.bookId.hashCode() * 31, 31), 31)) * 31, 31), 31) + (this.inWishlist ? 1231 : 1237)) * 31;
        Url downpourInfo = this.downpourUrl;
        // A null link URL adds 0, so results without one still hash.
        return ((result + (downpourInfo == null ? 0 : downpourInfo.hashCode())) * 31) + (this.inUserLibrary ? 1231 : 1237);
    }

    public String toString() {
        String bookId = this.bookId;
        String title = this.title;
        String webUrl = this.webUrl;
        ImageUrl imageUrl = this.imageUrl;
        String author = this.author;
        String narrator = this.narrator;
        boolean inWishlist = this.inWishlist;
        Url downpourInfo = this.downpourUrl;
        boolean inUserLibrary = this.inUserLibrary;
        StringBuilder sb = new StringBuilder();
        sb.append("SearchResultDao(bookId=");
        sb.append(bookId);
        sb.append(", title=");
        sb.append(title);
        sb.append(", webUrl=");
        sb.append(webUrl);
        sb.append(", imageUrl=");
        sb.append(imageUrl);
        sb.append(", author=");
        sb.append(author);
        sb.append(", narrator=");
        sb.append(narrator);
        sb.append(", inWishlist=");
        sb.append(inWishlist);
        sb.append(", downpourUrl=");
        sb.append(downpourInfo);
        sb.append(", inUserLibrary=");
        sb.append(inUserLibrary);
        sb.append(")");
        return sb.toString();
    }
}
