/*
 * Wraps a Ktor HttpClient to turn exceptions from a call into Failure values and to fill in
 * outgoing requests. mapError sorts exceptions by type and, for HTTP error responses, by status,
 * reading an ApiErrorResponse body for statuses 400..599 other than 401. The request helpers read
 * the session from sessionRef at build time, so a session set or cleared between calls changes the
 * X-API-KEY of the next request. setRequestBody exposes the buildRequestBody extension to callers
 * outside the class scope.
 */
package app.http

import app.config.ApiConfig
import app.errors.ApiError
import app.errors.NotFoundError
import app.errors.ServerError
import app.errors.UnauthorizedError
import app.functional.Failure
import app.model.ApiErrorResponse
import app.http.RequestParams as RequestPayload
import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HeadersBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.serialization.ContentConvertException
import io.ktor.util.reflect.typeInfo
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * An HTTP Client wrapper
 *
 * @property httpClient     - an httpClient that can be called immediately
 * @property sessionRef     - a reference to the user's session.
 * @property config         - the client configuration
 */
class ApiClient2(
    val client: HttpClient,
    val config: ApiConfig,
    private val sessionRef: AtomicReference<String?>
) {
    /**
     * Maps an exception thrown while calling the API to a failure.
     *
     * @param e the exception raised by the request
     *
     * @return a Left error describing what happen to the caller
     */
    suspend fun mapError(e: Exception): Failure {
        // Exceptions of any type not listed here are rethrown, so callers must still handle them,
        // such as a cancellation.
        return when (e) {
            is NoTransformationFoundException -> {
                Logger.d("ApiClient", e)
                Failure(
                    ApiError(
                        cause = e,
                        apiError = e.message ?: "No Transformation Found",
                        apiMessage = ""
                    )
                )
            }
            is ResponseException -> {
                logResponseError(e)
                val status = e.response.status.value
                // For example, 401 gives UnauthorizedError without reading the body, 302 or 600
                // give ServerError, and 404 and 503 both try to parse an ApiErrorResponse.
                if (status == 401) {
                    Failure(UnauthorizedError)
                } else if (400 > status || status >= 600) {
                    Failure(
                        ServerError(
                            cause = e,
                            code = status
                        ))
                } else {
                    try {
                        // A body that cannot be decoded into ApiErrorResponse lands in the catch
                        // below.
                        val error = e.response.body<ApiErrorResponse>()
                        // Only 404 gets its own type. Every other status in 400..599 except 401,
                        // for example 422 or 500, becomes a generic ApiError carrying the server's
                        // error and message.
                        if (status == 404) {
                            Failure(
                                NotFoundError(
                                    cause = e,
                                    apiError = error.error,
                                    apiMessage = error.message
                                )
                            )
                        } else {
                            Failure(
                                ApiError(
                                    cause = e,
                                    apiError = error.error,
                                    apiMessage = error.message
                                )
                            )
                        }
                    } catch (ue: Exception) {
                        // Only decoding failures become a ServerError, with the parse exception as
                        // cause. Any other exception, for example an IOException while reading the
                        // body, escapes mapError.
                        if (ue !is NoTransformationFoundException &&
                            ue !is SerializationException &&
                            ue !is ContentConvertException
                        ) throw ue
                        logResponseError(e)
                        Failure(
                            ServerError(
                                cause = ue,
                                code = status
                            ))
                    }
                }
            }
            is SerializationException -> {
                // A decoding failure outside a response exception is logged at error level and
                // carries its message as apiError.
                Logger.e("ApiClient", e)
                Failure(
                    ApiError(
                        cause = e,
                        apiError = e.message ?: "Serialization Error",
                        apiMessage = ""
                    )
                )
            }
            is ConnectTimeoutException -> {
                // This branch comes before IOException, so a connect timeout gets the timeout text
                // rather than the generic network one.
                Logger.d("ApiClient", e)
                Failure(
                    ApiError(
                        cause = e,
                        apiError = "Network Timeout Error",
                        apiMessage = "Please check your network connection"
                    )
                )
            }
            is IOException -> {
                Logger.d("ApiClient", e)
                Failure(
                    ApiError(cause = e,
                        apiError = "Error",
                        apiMessage = "The network had an error")
                )
            }
            else -> throw e
        }
    }

    fun HttpRequestBuilder.buildRequestBody(
        request: RequestPayload,
        setContentType: Boolean
    ) {
        // The X-API-KEY header is tied to this flag. It is added only when a session is set,
        // and its value is the session object's toString().
        if (setContentType) {
            headers {
                sessionRef.get()?.let { append("X-API-KEY", it.toString()) }
            }
        }
        // An explicit body wins over parts. With neither, no content type and no body are set, and
        // the builder keeps what it already had.
        if (request.parts.isNotEmpty() || request.body != null) {
            // The JSON content type is set even when the body is an OutgoingContent.
            contentType(ContentType.Application.Json)
            if (request.body != null) {
                when (val body = request.body!!) {
                    is OutgoingContent -> {
                        // OutgoingContent is already encoded, so it is sent as-is with no type
                        // info for the serializer.
                        this.body = body
                        bodyType = null
                    }
                    else -> {
                        this.body = body
                        // Any other object is handed on with its type given only as Any.
                        bodyType = typeInfo<Any>()
                    }
                }
            } else {
                // Without an explicit body, the parts are sent as a JSON object
                val payload = buildJsonObject {
                    // JsonElement values keep their JSON form and others become strings: parts
                    // [("a", JsonPrimitive(1)), ("b", 2)] give {"a":1,"b":"2"}. A repeated key
                    // keeps its last value.
                    request.parts.forEach { cur ->
                        when (val v = cur.second) {
                            is JsonElement -> put(cur.first, v)
                            else -> put(cur.first, v.toString())
                        }
                    }
                }
                this.body = payload
                bodyType = typeInfo<JsonObject>()
            }
        }
    }


    /** Adds the session id, when there is one, as X-API-KEY (ApiClient's GET requests). */
    fun appendHeaders(headers: HeadersBuilder) {
        sessionRef.get()?.let { headers.append("X-API-KEY", it.toString()) }
    }

    /** Sets [request] as the body of [builder]; [authenticated] also sends the session's X-API-KEY. */
    fun setRequestBody(builder: HttpRequestBuilder, request: RequestPayload, authenticated: Boolean) {
        builder.buildRequestBody(request, authenticated)
    }

    companion object {
        private fun logResponseError(e: ResponseException) {
            // 401 and 500..502 are logged at debug level, so 502 is debug while 503 or 404 are
            // logged as errors.
            if (e.response.status.value == 401 || e.response.status.value in 500..502) {
                Logger.d("", e)
            } else {
                Logger.e("", e)
            }
        }
    }
}
