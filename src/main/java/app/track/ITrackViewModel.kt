package app.track

import kotlinx.coroutines.flow.StateFlow

/**
 * What the track list screen (TrackListView) reads: the book's track rows (null until loaded), the
 * downloaded-tracks header text, the subtitle and whether the book can be played offline.
 * TrackStatusViewModel implements it.
 */
interface ITrackViewModel {
    val tracks: StateFlow<List<TrackViewProjectionKey>?>
    val downloadedText: StateFlow<String>
    val subtitle: StateFlow<String>
    val isPlayable: StateFlow<Boolean>
}
