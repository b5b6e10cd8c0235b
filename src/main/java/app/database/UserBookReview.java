/*
 * Immutable review record linking a user id and a book id to a nickname, a kotlinx.datetime
 * Instant, a title, a text body and three double scores. Values are stored as given, with no range
 * checks on the scores. equals and hashCode cover all nine fields in declaration order, so equal
 * reviews hash alike.
 */
package app.database;

import java.util.Objects;
import kotlinx.datetime.Instant;

public final class UserBookReview {

    public final String userId;

    public final String bookId;

    public final String userNickname;

    public final Instant createdAt;

    public final String title;

    public final String detail;

    public final double overall;

    public final double narration;

    public final double story;

    public UserBookReview(
        String userId,
        String bookId,
        String userNickname,
        Instant createdAt,
        String title,
        String detail,
        double overall,
        double narration,
        double story
    ) {
        this.userId = userId;
        this.bookId = bookId;
        this.userNickname = userNickname;
        this.createdAt = createdAt;
        this.title = title;
        this.detail = detail;
        this.overall = overall;
        this.narration = narration;
        this.story = story;
    }

    @Override
    public String toString() {
        return "UserBookReview(userId=" + this.userId + ", bookId=" + this.bookId + ", userNickname=" + this.userNickname
                + ", createdAt=" + this.createdAt + ", title=" + this.title + ", detail=" + this.detail
                + ", overall=" + this.overall + ", narration=" + this.narration + ", story=" + this.story + ")";
    }

    @Override
    public int hashCode() {
        // All six reference fields are dereferenced, so userId, bookId, userNickname, createdAt,
        // title and detail must be non-null. A null in any of them makes this throw
        // NullPointerException, although equals accepts it.
        int result = this.userId.hashCode();
        result = (result * 31) + this.bookId.hashCode();
        result = (result * 31) + this.userNickname.hashCode();
        result = (result * 31) + this.createdAt.hashCode();
        result = (result * 31) + this.title.hashCode();
        result = (result * 31) + this.detail.hashCode();
        // Double.hashCode hashes the bit pattern, matching the Double.compare checks in equals.
        result = (result * 31) + Double.hashCode(this.overall);
        result = (result * 31) + Double.hashCode(this.narration);
        result = (result * 31) + Double.hashCode(this.story);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; the string and Instant
        // fields then go through Objects.equals.
        if (!(other instanceof UserBookReview) || !(Objects.equals(this.userId, ((UserBookReview) other).userId))) {
            return false;
        }
        if (!(Objects.equals(this.bookId, ((UserBookReview) other).bookId))) {
            return false;
        }
        if (!(Objects.equals(this.userNickname, ((UserBookReview) other).userNickname))) {
            return false;
        }
        if (!(Objects.equals(this.createdAt, ((UserBookReview) other).createdAt))) {
            return false;
        }
        if (!(Objects.equals(this.title, ((UserBookReview) other).title))) {
            return false;
        }
        if (!(Objects.equals(this.detail, ((UserBookReview) other).detail))) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, so reviews scored 0.0 and
        // -0.0 differ, consistent with Double.hashCode.
        if (Double.compare(this.overall, ((UserBookReview) other).overall) != 0) {
            return false;
        }
        if (Double.compare(this.narration, ((UserBookReview) other).narration) != 0) {
            return false;
        }
        return Double.compare(this.story, ((UserBookReview) other).story) == 0;
    }
}
