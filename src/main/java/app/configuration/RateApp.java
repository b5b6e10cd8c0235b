/*
 * Holds the delay before a rating dialog is shown, stored as a raw kotlin Duration long. It gets a
 * 10-day default both when built with no arguments and when decoded input lacks the element, and
 * the companion supplies RateAppSerializer for kotlinx serialization.
 */
package app.configuration;

import kotlin.time.Duration;
import time.DurationCalls;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.serialization.Serializable;

@Serializable
public final class RateApp {
    public static final RateAppCompanion Companion = new RateAppCompanion();
    public final long showDialogAfter;

    // Bit 0 of seen tells whether showDialogAfter was present in the decoded input.
    public RateApp(int seen, Duration showDialogAfter) {
        // Example: seen = 0 gives 10 days whatever showDialogAfter holds, so a null argument is
        // never unboxed on that branch; seen = 1 takes the decoded value.
        this.showDialogAfter = (seen & 1) == 0 ? DurationKt.toDuration(10, DurationUnit.DAYS) : DurationCalls.unbox(showDialogAfter);
    }

    public RateApp() {
        this.showDialogAfter = DurationKt.toDuration(10, DurationUnit.DAYS);
    }

    @Override
    public String toString() {
        return "RateApp(showDialogAfter=" + DurationCalls.string(this.showDialogAfter) + ")";
    }

    @Override
    public int hashCode() {
        return DurationCalls.hash(this.showDialogAfter);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RateApp)) {
            return false;
        }
        return DurationCalls.equal(this.showDialogAfter, ((RateApp) other).showDialogAfter);
    }
}
