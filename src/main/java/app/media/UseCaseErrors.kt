package app.media

import app.error5.CancellationCause

/**
 * The failure a use case throws once it has posted its cause to the event bus: it wraps the
 * cause, so the error screens (ErrorWrapper) unwrap it and judge the cause.
 */
object UseCaseErrors {
    @JvmStatic
    fun wrap(message: String, cause: Throwable): Throwable = UseCaseError(message, cause)

    class UseCaseError(message: String, cause: Throwable) : RuntimeException(message, cause), CancellationCause
}
