/*
 * Immutable record of a track index, a position within that track and an important flag, with
 * value equality over all three fields.
 */
package playback;

public final class PlayPosition {
    public final boolean important;
    public final long playPos;
    public final int trackIndex;

    public PlayPosition(int trackIndex, long playPos, boolean important) {
        this.playPos = playPos;
        this.trackIndex = trackIndex;
        this.important = important;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof PlayPosition) {
            if (this.playPos != ((PlayPosition) object).playPos) return false;
            if (this.trackIndex != ((PlayPosition) object).trackIndex) return false;
            if (this.important != ((PlayPosition) object).important) return false;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false. For example, trackIndex
        // 2, playPos 5000 and important true give (2 + 5000*31)*31 + 1231 = 4806293.
        return (this.trackIndex + Long.hashCode(this.playPos) * 31) * 31 + (this.important ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "PlayPosition(playPos=" + this.playPos + ", trackIndex=" + this.trackIndex + ", important=" + this.important + ")";
    }
}
