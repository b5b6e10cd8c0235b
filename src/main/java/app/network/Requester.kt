package app.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

/**
 * Sends one request to the REST API (ApiRequester): [path] is relative to `rest.apiUrl`, and
 * failures come back as the app's network exceptions.
 */
interface Requester {
    suspend fun request(method: HttpMethod, path: String, block: HttpRequestBuilder.() -> Unit): HttpResponse
}
