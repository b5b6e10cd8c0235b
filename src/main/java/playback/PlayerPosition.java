/*
 * Value pair of a track index and a resume position held as a long, compared field by field.
 */
package playback;

public final class PlayerPosition {
  public final int trackIndex;
  public final long resumePosition;

  public PlayerPosition(int trackIndex, long resumePosition) {
    this.trackIndex = trackIndex;
    this.resumePosition = resumePosition;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PlayerPosition)) {
      return false;
    }
    PlayerPosition that = (PlayerPosition) other;
    if (this.trackIndex != that.trackIndex) return false;
    if (this.resumePosition != that.resumePosition) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = trackIndex;
    // The long is folded into an int by XOR-ing its high and low 32 bits, which gives the same
    // result as Long.hashCode. That value is then combined with the index using the usual factor
    // 31.
    result = 31 * result + (int) (resumePosition ^ (resumePosition >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "PlayerPosition(trackIndex=" + trackIndex +
      ", resumePosition=" + resumePosition + ')';
  }
}
