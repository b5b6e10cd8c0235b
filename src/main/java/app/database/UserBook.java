/*
 * Immutable pairing of a user id and a sku with three flags, compared by value across all five
 * fields. The constructor stores arguments unchecked; equals and hashCode read the fields in
 * declaration order, so equal instances hash alike.
 */
package app.database;

import java.util.Objects;

public final class UserBook {
    public final String userId;

    public final String sku;

    public final boolean wasOpened;

    public final boolean downloadForOffline;

    public final boolean isFinished;

    public UserBook(
        String userId,
        String sku,
        boolean wasOpened,
        boolean downloadForOffline,
        boolean isFinished
    ) {
        this.userId = userId;
        this.sku = sku;
        this.wasOpened = wasOpened;
        this.downloadForOffline = downloadForOffline;
        this.isFinished = isFinished;
    }

    @Override
    public String toString() {
        return "UserBook(userId=" + this.userId + ", sku=" + this.sku + ", wasOpened=" + this.wasOpened
                + ", downloadForOffline=" + this.downloadForOffline + ", isFinished=" + this.isFinished + ")";
    }

    @Override
    public int hashCode() {
        // userId and sku are dereferenced directly, so both must be non-null; the booleans use
        // Boolean.hashCode's 1231 and 1237.
        int result = this.userId.hashCode();
        result = (result * 31) + this.sku.hashCode();
        result = (result * 31) + (this.wasOpened ? 1231 : 1237);
        result = (result * 31) + (this.downloadForOffline ? 1231 : 1237);
        result = (result * 31) + (this.isFinished ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof rejects null and other types. userId and sku are compared with
        // Objects.equals, so equals accepts nulls that hashCode cannot handle.
        if (!(other instanceof UserBook) || !(Objects.equals(this.userId, ((UserBook) other).userId))) {
            return false;
        }
        if (!(Objects.equals(this.sku, ((UserBook) other).sku))) {
            return false;
        }
        if (this.wasOpened != ((UserBook) other).wasOpened) {
            return false;
        }
        if (this.downloadForOffline != ((UserBook) other).downloadForOffline) {
            return false;
        }
        return this.isFinished == ((UserBook) other).isFinished;
    }
}
