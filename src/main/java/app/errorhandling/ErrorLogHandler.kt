package app.errorhandling

import app.booksource.SubscriberEntry

/** Reports the expected failures carried by error events (when the configuration asks for it). */
interface ErrorLogHandler : SubscriberEntry {
    suspend fun report(throwable: Throwable)
}
