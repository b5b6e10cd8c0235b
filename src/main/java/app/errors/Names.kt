package app.errors

/** Callers that only inspect a failure name ApiFailure ErrorDetails. */
typealias ErrorDetails = ApiFailure

/** ErrorHandling.defaultErrorHandler as Kotlin callers import it (app.errors.defaultErrorHandler). */
fun defaultErrorHandler(error: ApiFailure): app.state2.ErrorInfo = ErrorHandling.defaultErrorHandler(error)
