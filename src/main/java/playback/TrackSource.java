package playback;

/**
 * Where a track's audio is read from: a downloaded file or a stream URL. PlaybackController
 * resolves a playlist index to one, and Repository.open turns it into the URI it opens.
 */
public abstract sealed class TrackSource permits LocalTrack, RemoteTrack {
}
