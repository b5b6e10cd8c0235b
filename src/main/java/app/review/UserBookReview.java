/*
 * Value pairing a UserBookId key with a Review; the constructor rejects a null review but not a
 * null key, and equals, hashCode and toString use both fields.
 */
package app.review;

import app.book.Review;
import kotlin.jvm.internal.Intrinsics;

public final class UserBookReview {
    public final UserBookId key;
    public final Review review;

    public UserBookReview(UserBookId key, Review review) {
        Intrinsics.checkNotNullParameter(review, "review");
        this.key = key;
        this.review = review;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserBookReview)) return false;
        UserBookReview other = (UserBookReview) o;
        UserBookId otherKey = other.key;
        if (!Intrinsics.areEqual(this.key, otherKey)) return false;
        if (!Intrinsics.areEqual(this.review, other.review)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null key makes this throw NullPointerException; otherwise the result is the key hash
        // times 31 plus the review hash, so 3 and 4 give 97.
        int i = this.key.hashCode() * 31;
        return this.review.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "UserBookReview(id=" + this.key + ", review=" + this.review + ")";
    }
}
