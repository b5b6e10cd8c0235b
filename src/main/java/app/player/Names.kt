package app.player

/** The playing book a listening-time tick reports (PeriodicSaveCoroutine). */
typealias PlayerState = app.audiobook.BookDao
