package audio

/** The navigation code names the service connection AudioService. */
typealias AudioService = playback.ContextHolder

/** The sample player of the book details screen (Koin single, LocalSamplePlayer). */
typealias SamplePlayer = playback.PlayerHolder

/** The settings screen's audio skip time: klock TimeSpan (UserSettings.defaultAudioSkipTime). */
typealias Duration = com.soywiz.klock.TimeSpan
