/*
 * Holds two track download URL durations: a TTL combined from 23 hours and 50 minutes through
 * DurationCalls.plus, and a refresh point defaulting to 23 hours. Instances get value equality,
 * hashing and text over both. The no-argument constructor applies both defaults. The seen1
 * constructor takes one presence bit per field and uses the default wherever that bit is clear.
 * Both durations are kept as longs and are compared, hashed and printed through DurationCalls.
 */
package app.configuration;

import kotlin.time.Duration;
import time.DurationCalls;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.serialization.Serializable;

@Serializable
public final class Tracks {

    public static final TracksCompanion Companion = new TracksCompanion();

    public final long conservativeTrackDownloadUrlTTL;
    public final long refreshTrackDownloadUrlAfter;

    public Tracks() { 
        // The TTL default is built from two toDuration values joined by DurationCalls.plus, not
        // from a single literal.
        this.conservativeTrackDownloadUrlTTL = DurationCalls.plus(DurationKt.toDuration(23, DurationUnit.HOURS), DurationKt.toDuration(50, DurationUnit.MINUTES));
        this.refreshTrackDownloadUrlAfter = DurationKt.toDuration(23, DurationUnit.HOURS);
    }

    public Tracks(int seen1, Duration conservativeTrackDownloadUrlTTL, Duration refreshTrackDownloadUrlAfter) {

        // Bit 0 of seen1 selects the supplied TTL and bit 1 selects the supplied refresh duration.
        // For example, seen1 = 1 keeps the passed TTL and sets refresh to 23 hours. The argument
        // for a clear bit is never unboxed, so it may be null.
        this.conservativeTrackDownloadUrlTTL = ((seen1 & 1) == 0) 
            ? DurationCalls.plus(DurationKt.toDuration(23, DurationUnit.HOURS), DurationKt.toDuration(50, DurationUnit.MINUTES)) 
            : DurationCalls.unbox(conservativeTrackDownloadUrlTTL);
        // This default must match the one in the no-argument constructor, or decoded and directly
        // built instances would differ.
        this.refreshTrackDownloadUrlAfter = ((seen1 & 2) == 0) 
            ? DurationKt.toDuration(23, DurationUnit.HOURS) 
            : DurationCalls.unbox(refreshTrackDownloadUrlAfter);
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof Tracks)) {
            return false;
        } else {

            // The TTL is compared first and the refresh point second. The first mismatch returns
            // false.
            long otherConservativeTTL = ((Tracks) (other)).conservativeTrackDownloadUrlTTL;
            if (!DurationCalls.equal(this.conservativeTrackDownloadUrlTTL, otherConservativeTTL)) {
                return false;
            }

            long otherRefreshAfter = ((Tracks) (other)).refreshTrackDownloadUrlAfter;
            if (!DurationCalls.equal(this.refreshTrackDownloadUrlAfter, otherRefreshAfter)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {

        long conservative = this.conservativeTrackDownloadUrlTTL;
        int result_conservative = DurationCalls.hash(conservative);

        long refresh = this.refreshTrackDownloadUrlAfter;
        int result_refresh = DurationCalls.hash(refresh);

        // The TTL hash is folded first and the refresh hash second, with multiplier 31, in the
        // same field order that equals checks.
        return result_conservative * 31 + result_refresh;
    }

    @Override
    public String toString() {

        String conservativeStr = DurationCalls.string(this.conservativeTrackDownloadUrlTTL);
        String refreshStr = DurationCalls.string(this.refreshTrackDownloadUrlAfter);

        return "Tracks(conservativeTrackDownloadUrlTTL=" + conservativeStr
            + ", refreshTrackDownloadUrlAfter=" + refreshStr + ")";
    }
}
