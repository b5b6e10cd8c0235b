package playback

/** The UI's connection to MediaService; PlayerViewViewModel names it AudioServiceConnector. */
typealias AudioServiceConnector = ContextHolder

/** PlaybackController's and positionTimeout's name for a track index with a position in it. */
typealias PlayTime = PlayPosition

/** PlaybackController's name for the position to resume from. */
typealias PlaybackPosition = PlayerPosition
