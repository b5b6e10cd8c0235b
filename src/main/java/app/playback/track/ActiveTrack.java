/*
 * Value object pairing a TrackId with a StartPosition, compared field by field.
 */
package app.playback.track;

import app.track2.StartPosition;

import app.track2.TrackId;

import kotlin.time.Duration;
import time.DurationCalls;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveTrack {

    public final TrackId trackId;
    public final StartPosition position;

    public ActiveTrack(TrackId trackId, StartPosition position) {
        this.trackId = trackId;
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActiveTrack)) return false;
        ActiveTrack that = (ActiveTrack) other;
        return Intrinsics.areEqual(this.trackId, that.trackId) && Intrinsics.areEqual(position, that.position);
    }

    @Override
    public final int hashCode() {
        int result = this.trackId.hashCode();
        // Multiplies trackId's hash by 31 and adds a hash of the duration unboxed from
        // position.fromStart; a null trackId or position throws here, and equal StartPositions
        // must share fromStart for this to agree with equals.
        return DurationCalls.hash(DurationCalls.unbox(this.position.fromStart)) + result * 31;
    }

    @Override
    public final String toString() {
        return "ActiveTrack(trackId=" + this.trackId + ", position=" + this.position + ")";
    }
}
