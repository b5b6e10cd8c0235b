package app.track;

/**
 * How a row of the track list shows its time: the active track its remaining time, any other
 * track its play time. The track list's `when` relies on these two being the only kinds.
 */
public sealed interface TrackState permits ActiveTrackState, NotActiveTrackState {
}
