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

class ApiRequester(
    private val config: Configuration,
    private val apiKeyProvider: ReferenceHolder<String?>,
    private val monitor: NetworkAccess
) : Requester {

    // Base URL of the API
    private val baseUrl = config.rest.apiUrl

    // Headers sent with every request
    private val headers = mapOf(
        "X-API-STORE-CODE" to config.rest.flavorHeader
    )

    private val client = HttpClient {
        // The per-request timeout set in sendRequest relies on this plugin being installed.
        install(HttpTimeout)
        defaultRequest {
            this@ApiRequester.headers.forEach { (name, value) -> header(name, value) }
        }
    }

    /**
     * Fails with [NetworkChangedException] when the device is not connected.
     */
    suspend fun ensureAllowed(httpRequestDescription: HttpRequestDescription) {
        // The monitor must be a ConnectivityMonitor; any other NetworkAccess makes this cast
        // throw.
        val connected = (monitor as ConnectivityMonitor).refreshConnected()
        if (!connected) {
            throw NetworkChangedException(httpRequestDescription)
        }
    }

    suspend fun request(method: HttpMethod, path: String, block: HttpRequestBuilder.() -> Unit): HttpResponse {
        // Url destination
        val url = Url("${removeTrailing("/", baseUrl)}/${removeLeading("/", path)}")

        val description = HttpRequestDescription(
            url = url,
            method = method
        )

        // Called outside the try, so its NetworkChangedException reaches the caller without
        // passing through mapRequestError.
        ensureAllowed(description)
        try {
            return sendRequest(method, path, block)
        } catch (throwable: Throwable) {
            // Every failure of sendRequest, including one thrown by block, is rethrown as the
            // mapped error.
            throw mapRequestError(description, throwable, monitor)
        }
    }

    suspend fun sendRequest(method: HttpMethod, path: String, block: HttpRequestBuilder.() -> Unit): HttpResponse {
        // Url destination
        val url = removeLeading("/", path)

        // Request
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url(url)
        requestBuilder.method = method

        // API key, when one is available
        val apiKey = apiKeyProvider.ref.get()
        // Read on each call, so a key set or cleared later applies to the next request.
        val xApiKey = if (apiKey != null) "X-API-KEY" to apiKey else null
        if (xApiKey != null) {
            requestBuilder.headers { append(xApiKey.first, xApiKey.second) }
        }

        // Timeouts only apply when the calling context asks for them
        if (requestTimeoutOf(coroutineContext) != null) {
            requestBuilder.timeout {
                requestTimeoutMillis = config.rest.requestTimeout
            }
        }

        // Runs last, so block can override the URL, method, headers and timeout set above.
        block(requestBuilder)

        // Response
        return HttpStatement(requestBuilder, client).execute()
    }

}
