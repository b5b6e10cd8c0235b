/*
 * Value key made of a user id and a review id, both rejected if null; equals, hashCode and
 * toString all derive from the two fields.
 */
package app.review;

import app.book.ReviewId;
import app.user.UserId;
import kotlin.jvm.internal.Intrinsics;

public final class UserBookId {
    public final UserId userId;
    public final ReviewId bookId;

    public UserBookId(UserId userId, ReviewId bookId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.userId = userId;
        this.bookId = bookId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserBookId)) return false;
        UserBookId other = (UserBookId) o;
        UserId otherUserId = other.userId;
        if (!Intrinsics.areEqual(this.userId, otherUserId)) return false;
        if (!Intrinsics.areEqual(this.bookId, other.bookId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the userId.value hash times 31 plus the bookId.value hash; for example, 2
        // and 5 give 67. Ids that are equal must have equal value fields to keep this consistent
        // with equals.
        int i = this.userId.value.hashCode() * 31;
        return this.bookId.value.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "Id(userId=" + this.userId + ", bookId=" + this.bookId + ")";
    }
}
