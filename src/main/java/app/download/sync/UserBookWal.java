/*
 * Value pair of a UserBookId and a finished flag, with equality, hashing and text all built from
 * both fields.
 */
package app.download.sync;

import app.book.UserBookId;
import mm.h_2;

public final class UserBookWal {
    public final UserBookId userBookId;
    public final boolean isFinished;

    public UserBookWal(UserBookId userBookId, boolean isFinished) {
        this.userBookId = userBookId;
        this.isFinished = isFinished;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserBookWal)) {
            return false;
        }
        UserBookWal userBookWal = (UserBookWal) obj;
        return h_2.d(this.userBookId, userBookWal.userBookId) && this.isFinished == userBookWal.isFinished;
    }

    public final int hashCode() {
        // Uses 31 times the id hash plus 1231 for true or 1237 for false, the values
        // Boolean.hashCode gives. An id hashing to 10 with true gives 1541, and a null id throws
        // NullPointerException here.
        return (this.userBookId.hashCode() * 31) + (this.isFinished ? 1231 : 1237);
    }

    public final String toString() {
        return "UserBookWAL(userBookId=" + this.userBookId + ", isFinished=" + this.isFinished + ")";
    }
}
