/*
 * Configures the Ktor HTTP client, with a Function1 whose index selects the stage. Index 0 sets up
 * redirects, expectSuccess, JSON, timeouts and logging, then installs DefaultRequest with index 1.
 * Index 1 sets the base URL and adds the headers of the else branch, which appends the store code
 * header.
 */
package app.di

import app.configuration.Configuration2

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.HeadersBuilder
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

import io.ktor.client.request.headers
import time.DurationCalls
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function1

class HttpClientConfig(
    val scope: Scope,
    val index: Int
) : Function1<Any?, Any?> {
    override fun invoke(v1: Any?): Any? {
        when (this.index) {
            0 -> {
                val config = v1 as io.ktor.client.HttpClientConfig<*>
                config.followRedirects = true
                // Error statuses throw ResponseException (ApiClient2.mapError maps 401 to
                // UnauthorizedError from it).
                config.expectSuccess = true
                // Both sections are read once, when the client is configured, so later changes to
                // timeouts or logging do not reach an existing client.
                val rest = this.scope.get<Configuration2>(Configuration2::class, null, null).rest
                val logging = this.scope.get<Configuration2>(Configuration2::class, null, null).logging
                config.install(ContentNegotiation) {
                    json(Json {
                        // Unknown JSON keys do not fail decoding, and null properties are left out
                        // when encoding.
                        ignoreUnknownKeys = true
                        explicitNulls = false
                    })
                }
                config.install(HttpTimeout) {
                    // Each raw value is converted by DurationCalls.fromRaw and then truncated to
                    // whole milliseconds.
                    connectTimeoutMillis = DurationCalls.fromRaw(rest.connectTimeout).inWholeMilliseconds
                    socketTimeoutMillis = DurationCalls.fromRaw(rest.socketTimeout).inWholeMilliseconds
                }
                config.install(Logging) {
                    // Logging is NONE whenever logNetworkRequests is false, whatever the body flag
                    // says.
                    level = if (logging.logNetworkRequests) {
                        if (logging.logNetworkRequestsBodies) LogLevel.ALL else LogLevel.HEADERS
                    } else LogLevel.NONE
                }
                val block = HttpClientConfig(this.scope, 1)
                // Ktor runs the DefaultRequest block for each request, so the URL and the store
                // code are resolved from the scope every time.
                config.install(DefaultRequest) { block.invoke(this) }
                return Unit
            }
            1 -> {
                val builder = v1 as DefaultRequest.DefaultRequestBuilder
                val configuration =
                    this.scope.get<Configuration2>(Configuration2::class, null, null) as Configuration2
                builder.url(configuration.rest.apiUrl)
                builder.headers { HttpClientConfig(this@HttpClientConfig.scope, 2).invoke(this) }
                return Unit
            }
            else -> {
                val headers = v1 as HeadersBuilder
                // append adds a value, so a header that is already present keeps both values.
                headers.append(
                    "X-API-STORE-CODE",
                    this.scope.get<String>(String::class, StringQualifier("store_code"), null) as String
                )
                return Unit
            }
        }
    }
}
