package app.errors

/** Why an API call failed; ErrorHandling.defaultErrorHandler turns each kind into the alert shown. */
sealed class ApiFailure

/** The server answered with an error body (error and message), or the response could not be read. */
data class ApiError(val cause: Throwable, val apiError: String, val apiMessage: String) : ApiFailure()

/** The server answered 404 with an error body. */
data class NotFoundError(val cause: Throwable, val apiError: String, val apiMessage: String) : ApiFailure()

/** The server answered with a status outside 400..599, or a 4xx/5xx body that could not be read. */
data class ServerError(val cause: Throwable, val code: Int) : ApiFailure()

/** The call was not sent: the device is offline. */
class NoConnectionError : ApiFailure() {
    override fun toString(): String = "NoConnectionError"
}

/** The call timed out. */
class TimeoutError : ApiFailure() {
    override fun toString(): String = "TimeoutError"
}

/** The server answered 401: the session is not valid. */
object UnauthorizedError : ApiFailure()
