package app.errors

/** Callers that only inspect a failure name ApiFailure ErrorDetails. */
typealias ErrorDetails = ApiFailure

/** ErrorHandling.defaultErrorHandler as Kotlin callers import it (app.errors.defaultErrorHandler). */
fun defaultErrorHandler(error: ApiFailure): app.state2.ErrorInfo = ErrorHandling.defaultErrorHandler(error)

/** The app's own failures (BaseException): BookRepository turns an ownership ConfigException into null. */
typealias DomainException = app.base.BaseException
