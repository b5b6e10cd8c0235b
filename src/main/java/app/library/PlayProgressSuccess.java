/*
 * An Action linking a book id to its overall play progress. Equality needs the same id and an
 * equal progress value.
 */
package app.library;

import app.audiobook.GlobalPlayProgress;

import app.action.Action;

import kotlin.jvm.internal.Intrinsics;

public final class PlayProgressSuccess implements Action {
    public final long bookId;
    public final GlobalPlayProgress playProgress;

    public PlayProgressSuccess(long bookId, GlobalPlayProgress playProgress) {
        super();
        // Only the progress is checked for null; the id is a primitive and cannot be null.
        Intrinsics.checkNotNullParameter(playProgress, "playProgress");

        this.bookId = bookId;
        this.playProgress = playProgress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayProgressSuccess)) return false;

        PlayProgressSuccess other = (PlayProgressSuccess) o;
        if (this.bookId != other.bookId) return false;
        if (!Intrinsics.areEqual(this.playProgress, other.playProgress)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones. For example, a bookId of 5
        // hashes to 5, and the total becomes 5 * 31 + the progress hash, that is 155 plus that
        // hash.
        int result = java.lang.Long.hashCode(this.bookId);
        result = result * 31 + this.playProgress.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The text starts with Success, not the class name.
        return "Success(bookId=" + this.bookId + ", playProgress=" + this.playProgress + ")";
    }
}
