/*
 * Pairs a book's total duration with a play position as one immutable value. equals, hashCode and
 * toString work over both PlayTime fields, duration first.
 */
package app.audiobook;

import kotlin.jvm.internal.Intrinsics;
import app.playback2.PlayTime;

public final class GlobalPlayProgress {
    public final PlayTime bookDuration;
    public final PlayTime bookPlayPosition;

    /**
     * Stores both values unchecked. equals accepts null fields, but hashCode needs both to be
     * non-null.
     */
    public GlobalPlayProgress(PlayTime bookDuration, PlayTime bookPlayPosition) {
        this.bookDuration = bookDuration;
        this.bookPlayPosition = bookPlayPosition;
    }

    @Override
    public boolean equals(Object other) {
        GlobalPlayProgress globalPlayProgress = this;

        if (globalPlayProgress == other) {
            return true;
        }

        if (!(other instanceof GlobalPlayProgress)) {
            return false;
        }

        Object o = other;
        // Duration is compared before position; areEqual treats two nulls as equal.
        Object o2 = globalPlayProgress.bookDuration;
        Object bookDuration = ((GlobalPlayProgress) o).bookDuration;
        if (!Intrinsics.areEqual(o2, bookDuration)) {
            return false;
        }

        Object o3 = globalPlayProgress.bookPlayPosition;
        Object bookPlayPosition = ((GlobalPlayProgress) o).bookPlayPosition;
        if (!Intrinsics.areEqual(o3, bookPlayPosition)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        GlobalPlayProgress globalPlayProgress = this;

        // The result is duration hash * 31 + position hash. Example: hashes 2 and 3 give 65.
        int i = globalPlayProgress.bookDuration.hashCode() * 31;

        int i2 = globalPlayProgress.bookPlayPosition.hashCode();
        return (i + i2);
    }

    @Override
    public String toString() {
        GlobalPlayProgress globalPlayProgress = this;

        StringBuilder sb = new StringBuilder();

        sb.append("GlobalPlayProgress(bookDuration=");

        sb.append(globalPlayProgress.bookDuration);
        sb.append(", bookPlayPosition=");
        sb.append(globalPlayProgress.bookPlayPosition);
        sb.append(")");
        return sb.toString();
    }
}
