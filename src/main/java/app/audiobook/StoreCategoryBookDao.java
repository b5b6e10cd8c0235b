/*
 * Immutable value for one book in a store category: a title, an id and an optional image, with
 * value equality over all three fields and a readable toString.
 */
package app.audiobook;

import hashing.HashUtils;
import image.ImageUrl;

public final class StoreCategoryBookDao {
    public final String bookId;
    public final ImageUrl imageUrl;
    public final String title;

    public StoreCategoryBookDao(String title, String bookId, ImageUrl imageUrl) {
        // Title and id pass through the check; imageUrl does not and may be null.
        mm.h_2.w(title, "title");
        mm.h_2.w(bookId, "bookId");
        this.title = title;
        this.bookId = bookId;
        this.imageUrl = imageUrl;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StoreCategoryBookDao)) {
            return false;
        }
        StoreCategoryBookDao that = (StoreCategoryBookDao) object;
        return mm.h_2.d(this.title, that.title) && mm.h_2.d(this.bookId, that.bookId) && mm.h_2.d(this.imageUrl, that.imageUrl);
    }

    public int hashCode() {
        // The title hash times 31 is folded with the id, and the image hash is added last, or 0
        // when there is no image.
        return (this.imageUrl == null ? 0 : this.imageUrl.hashCode()) + HashUtils.combine(this.bookId, this.title.hashCode() * 31, 31);
    }

    public String toString() {
        String title = this.title;
        String bookId = this.bookId;
        ImageUrl imageUrl = this.imageUrl;
        StringBuilder sb = new StringBuilder();
        sb.append("StoreCategoryBookDao(title=");
        sb.append(title);
        sb.append(", bookId=");
        sb.append(bookId);
        sb.append(", imageUrl=");
        sb.append(imageUrl);
        sb.append(")");
        return sb.toString();
    }
}
