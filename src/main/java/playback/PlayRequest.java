/*
 * Immutable play command naming a book by sku, a track by id or index, a start position and
 * whether to start playing. Every field except playWhenReady may be null. Equality and hashing
 * cover all five fields, and a null field hashes to 0.
 */
package playback;

import app.track2.TrackId;

public final class PlayRequest {
    public final String sku;
    public final TrackId trackId;
    public final Long playPosition;
    public final Integer trackIndex;
    public final boolean playWhenReady;

    public PlayRequest(String sku, TrackId trackId, Long playPosition, Integer trackIndex, boolean playWhenReady) {
        this.sku = sku;
        this.trackId = trackId;
        this.playPosition = playPosition;
        this.trackIndex = trackIndex;
        this.playWhenReady = playWhenReady;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (object instanceof PlayRequest) {
            if (!mm.h_2.d(this.sku, ((PlayRequest) object).sku)) {
                return false;
            }
            if (!mm.h_2.d(this.trackId, ((PlayRequest) object).trackId)) {
                return false;
            }
            if (!mm.h_2.d(this.playPosition, ((PlayRequest) object).playPosition)) {
                return false;
            }
            if (!mm.h_2.d(this.trackIndex, ((PlayRequest) object).trackIndex)) {
                return false;
            }
            if (this.playWhenReady != ((PlayRequest) object).playWhenReady) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String sku = this.sku;
        int result = (sku == null ? 0 : sku.hashCode()) * 31;
        TrackId trackId = this.trackId;
        int result2 = (result + (trackId == null ? 0 : trackId.hashCode())) * 31;
        Long playPosition = this.playPosition;
        int result3 = (result2 + (playPosition == null ? 0 : playPosition.hashCode())) * 31;
        Integer trackIndex = this.trackIndex;
        // With every field null and playWhenReady false the result is 1237: each null term adds 0,
        // and 1237 is the hash of false.
        return (result3 + (trackIndex != null ? trackIndex.hashCode() : 0)) * 31 + (this.playWhenReady ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "PlayRequest(sku=" + this.sku + ", trackId=" + this.trackId + ", playPosition=" + this.playPosition + ", trackIndex=" + this.trackIndex + ", playWhenReady=" + this.playWhenReady + ")";
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public PlayRequest(String sku, TrackId trackId, Long playPosition, Integer trackIndex, boolean playWhenReady, int mask) {
        // Bits map to arguments in order: 1 sku, 2 trackId, 4 playPosition, 8 trackIndex, 0x10
        // playWhenReady. For example, mask 0x18 keeps sku, trackId and playPosition, sets
        // trackIndex to null and sets playWhenReady to false.
        this((mask & 1) != 0 ? null : sku, (mask & 2) != 0 ? null : trackId, (mask & 4) != 0 ? null : playPosition,
                (mask & 8) == 0 ? trackIndex : null, (mask & 0x10) != 0 ? false : playWhenReady);
    }
}
