package app.error

import app.network.HttpRequestDescription
import app.network.error.UnknownErrorException
import io.ktor.client.statement.HttpResponse

/**
 * Maps a response whose body could not be read as the expected type (BookApiService) or as the
 * server's error body (the request error mapping) to the exception the caller throws.
 */
class ResponseErrorHandler {
    fun handle(request: HttpRequestDescription, response: HttpResponse, cause: Throwable): Throwable =
        UnknownErrorException(
            request,
            "The response (status ${response.status.value}) could not be read: ${cause.message}",
            cause
        )
}

/** The handler request code uses. */
val defaultErrorHandler = ResponseErrorHandler()
