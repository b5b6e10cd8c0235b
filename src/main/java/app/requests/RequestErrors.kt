package app.requests

import app.connectivity.NetworkAccess
import app.cache2.Error
import app.cache2.Result
import app.cache2.Success
import app.error.defaultErrorHandler
import app.network.HttpRequestDescription
import app.network.error.ApiErrorResponseSerializer
import app.network.error.ClientErrorException
import app.network.error.ConnectionException
import app.network.error.HttpStatusException
import app.network.error.MalformedResponseException
import app.network.error.NetworkChangedException
import app.network.error.NetworkException
import app.network.error.NotFoundException
import app.network.error.ServerErrorException
import app.network.error.UnexpectedHttpException
import app.network.error.UnknownErrorException
import app.transaction.currentTransaction
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json

/** Reads the `{"message": ...}` body the server sends with an error status. */
private val errorBodyJson = Json { ignoreUnknownKeys = true }

/**
 * Turns a failure of a request that ApiRequester sent into the exception its callers handle:
 * an error status becomes an [HttpStatusException] kind, a timeout a [ConnectionException], a
 * failure while the network is changing (or gone) a [NetworkChangedException], any other I/O
 * failure an [UnexpectedHttpException] and the rest an [UnknownErrorException]. Cancellation and
 * failures that are already mapped are returned as they are.
 */
suspend fun mapRequestError(
    description: HttpRequestDescription,
    throwable: Throwable,
    monitor: NetworkAccess
): Throwable = when (throwable) {
    is CancellationException, is NetworkException -> throwable
    // The server answered: its status decides, whatever the network does meanwhile.
    is ResponseException -> resolveResponse(description, throwable)
    else -> when {
        // Refreshes the monitor's states first, so a connection that just dropped counts too.
        monitor.isNetworkChanging() -> NetworkChangedException(description, throwable, 2)
        throwable is HttpRequestTimeoutException || throwable is ConnectTimeoutException ||
            throwable is SocketTimeoutException -> ConnectionException(description, throwable, 0)
        throwable is IOException -> UnexpectedHttpException(description, throwable)
        else -> UnknownErrorException(description, throwable.message, throwable)
    }
}

/**
 * The exception for an error status: 404 is [NotFoundException], other 4xx
 * [ClientErrorException], 5xx [ServerErrorException], anything else (a redirect that was not
 * followed) [MalformedResponseException] with the message the server sent.
 */
suspend fun resolveResponse(request: HttpRequestDescription, cause: ResponseException): HttpStatusException {
    val serverMessage = fetchResponse(request, cause)
    return when {
        cause.response.status == HttpStatusCode.NotFound -> NotFoundException(request, cause)
        cause is ClientRequestException -> ClientErrorException(request, cause)
        cause is ServerResponseException -> ServerErrorException(request, cause)
        else -> MalformedResponseException(request, cause, serverMessage, 0)
    }
}

/**
 * The server's message of an error response: [Success] with the message of its
 * `{"message": ...}` body, or [Error] with the failure [defaultErrorHandler] makes of a body that
 * could not be read.
 */
suspend fun fetchResponse(request: HttpRequestDescription, cause: ResponseException): Result {
    val failure = try {
        val body = errorBodyJson.decodeFromString(ApiErrorResponseSerializer.INSTANCE, cause.response.bodyAsText())
        return Success(body.message)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e
    }
    return Error(defaultErrorHandler.handle(request, cause.response, failure))
}

/**
 * The transaction the calling coroutine runs in, or null: a request sent inside a database
 * transaction holds the transaction open, so ApiRequester bounds it by
 * `rest.transactionRequestTimeout`; other requests run under the client's own timeouts.
 */
fun requestTimeoutOf(context: CoroutineContext): Any? = currentTransaction(context)
