package settings

/** The now-playing screen's skip interval (the user's audio skip time in milliseconds). */
typealias SkipInterval = skip.SkipTime
