/*
 * Immutable triple of a user id, a sku and a finished flag, with equals and hashCode over all
 * three fields.
 */
package app.database;

import java.util.Objects;

public final class UserBookWAL {

    public final String userId;

    public final String sku;

    public final boolean isFinished;

    public UserBookWAL(
        String userId,
        String sku,
        boolean isFinished
    ) {
        this.userId = userId;
        this.sku = sku;
        this.isFinished = isFinished;
    }

    @Override
    public String toString() {
        return "UserBookWAL(userId=" + this.userId + ", sku=" + this.sku + ", isFinished=" + this.isFinished + ")";
    }

    @Override
    public int hashCode() {
        // userId and sku must be non-null here; equals compares them with Objects.equals and the
        // flag with ==.
        int result = this.userId.hashCode();
        result = (result * 31) + this.sku.hashCode();
        result = (result * 31) + (this.isFinished ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof rejects null and other types before the cast.
        if (!(other instanceof UserBookWAL) || !(Objects.equals(this.userId, ((UserBookWAL) other).userId))) {
            return false;
        }
        if (!(Objects.equals(this.sku, ((UserBookWAL) other).sku))) {
            return false;
        }
        return this.isFinished == ((UserBookWAL) other).isFinished;
    }
}
