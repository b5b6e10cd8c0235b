/*
 * Sends requests to the configured REST API through one shared Ktor client and returns the raw
 * response. request builds the absolute URL only to describe the call, checks connectivity through
 * ensureAllowed, then hands off to sendRequest and passes any failure through mapRequestError.
 * sendRequest builds a relative request that the client's defaultRequest resolves against baseUrl,
 * adds the API key and an optional request timeout, and applies the caller's block last.
 */
package app.network

import app.configuration.Configuration
import app.connectivity.NetworkAccess
import app.progress.Url
import app.di.ReferenceHolder
import app.network.error.NetworkChangedException
import app.requests.mapRequestError
import app.requests.requestTimeoutOf
import app.text.removeLeading
import app.text.removeTrailing
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlin.coroutines.coroutineContext
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import time.DurationCalls

class ApiRequester(
    private val config: Configuration,
    val apiKeyProvider: ReferenceHolder,
    private val monitor: NetworkAccess
) : Requester {

    // Base URL of the API
    val baseUrl = config.rest.apiUrl

    // Headers sent with every request
    val headers = mapOf(
        "X-API-STORE-CODE" to config.rest.flavorHeader
    )

    /**
     * Built once per ApiRequester and reused for every call, so its connect and socket timeouts,
     * JSON settings and logging level are fixed from the configuration at construction.
     */
    private val client = HttpClient {
        install(HttpTimeout) {
            connectTimeoutMillis = DurationCalls.fromRaw(config.rest.connectTimeout).inWholeMilliseconds
            socketTimeoutMillis = DurationCalls.fromRaw(config.rest.socketTimeout).inWholeMilliseconds
        }
        // Error statuses throw ResponseException, which mapRequestError turns into the app's
        // HttpStatusException kinds.
        expectSuccess = true
        install(ContentNegotiation) {
            // Unknown response keys are skipped, and with explicitNulls off null properties are
            // left out when encoding while missing nullable fields decode as null.
            json(Json {
                ignoreUnknownKeys = true
                explicitNulls = false
            })
        }
        install(Logging) {
            // Logging off gives NONE; logging on gives ALL with bodies enabled and HEADERS
            // without.
            level = if (config.logging.logNetworkRequests) {
                if (config.logging.logNetworkRequestsBodies) LogLevel.ALL else LogLevel.HEADERS
            } else LogLevel.NONE
        }
        defaultRequest {
            // Relative request paths resolve against the API's base URL.
            url(baseUrl)
            // The qualifier is needed because a bare headers here would resolve to the request
            // builder's own headers.
            this@ApiRequester.headers.forEach { (name, value) -> header(name, value) }
            contentType(ContentType.Application.Json)
        }
    }

    /**
     * Fails with [NetworkChangedException] when the device is not connected.
     */
    suspend fun ensureAllowed(httpRequestDescription: HttpRequestDescription) {
        // Needs monitor to be a ConnectivityMonitor, or the cast throws; the call also updates the
        // monitor's stored state and may post a connected event.
        val connected = (monitor as ConnectivityMonitor).refreshConnected()
        if (!connected) {
            throw NetworkChangedException(httpRequestDescription)
        }
    }

    override suspend fun request(method: HttpMethod, path: String, block: HttpRequestBuilder.() -> Unit): HttpResponse {
        // Url destination
        val url = Url("${removeTrailing("/", baseUrl)}/${removeLeading("/", path)}")

        // Base "a/" and path "/b" give "a/b", since one slash is trimmed from each side before
        // joining.
        val description = HttpRequestDescription(
            url,
            method
        )

        // Sits outside the try, so NetworkChangedException reaches the caller without being
        // mapped.
        ensureAllowed(description)
        try {
            return sendRequest(method, path, block)
        } catch (throwable: Throwable) {
            // Any failure, including the exception that expectSuccess raises for error statuses,
            // is turned into whatever mapRequestError returns.
            throw mapRequestError(description, throwable, monitor)
        }
    }

    suspend fun sendRequest(method: HttpMethod, path: String, block: HttpRequestBuilder.() -> Unit): HttpResponse {
        // Url destination
        val url = removeLeading("/", path)

        // Request
        val requestBuilder = HttpRequestBuilder()
        // With the leading slash removed, defaultRequest appends the path to baseUrl's path rather
        // than replacing it.
        requestBuilder.url(url)
        requestBuilder.method = method

        // API key, when one is available
        val apiKey = apiKeyProvider.ref.get() as String?
        val xApiKey = if (apiKey != null) "X-API-KEY" to apiKey else null
        // Only added when the holder's value is non-null; a value of another type fails the String
        // cast.
        if (xApiKey != null) {
            requestBuilder.headers { append(xApiKey.first, xApiKey.second) }
        }

        // Timeouts only apply when the calling context asks for them
        if (requestTimeoutOf(coroutineContext) != null) {
            // The context only switches the timeout on; its length always comes from
            // transactionRequestTimeout.
            requestBuilder.timeout {
                requestTimeoutMillis = DurationCalls.fromRaw(config.rest.transactionRequestTimeout).inWholeMilliseconds
            }
        }

        // Runs last, so the caller's block can change or add to anything set above.
        block(requestBuilder)

        // Response
        return HttpStatement(requestBuilder, client).execute()
    }

}
