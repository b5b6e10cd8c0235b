package app.booksource

/** Posted by [EventBus.postError]: a failure that error log handlers report. */
data class ErrorEvent(val error: Throwable) : DomainEvent
