/*
 * Sends real GET requests with a Ktor client to a StoreServer, catches what they throw and passes
 * it to mapRequestError with a NetworkAccess whose answers the test fixes. A 401 maps to
 * ClientErrorException, and fetchResponse reads the server's message from the response. A 404 maps
 * to NotFoundException even while the network reports changing. With the server stopped, a
 * changing network gives NetworkChangedException and a stable one gives UnexpectedHttpException.
 */
package app.requests

import app.cache2.Success
import app.connectivity.NetworkAccess
import app.network.HttpRequestDescription
import app.network.error.ClientErrorException
import app.network.error.NetworkChangedException
import app.network.error.NotFoundException
import app.network.error.UnexpectedHttpException
import app.progress.Url
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.http.HttpMethod
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import storeserver.StoreServer

/**
 * How a failed request to the store server becomes the exception the app's callers handle
 * (ApiRequester's error mapping), against the stand-in server's real answers.
 */
class RequestErrorsTest {
    private val server = StoreServer.start(0)
    /**
     * Records whether a test has already stopped the server, so the After step does not stop it a
     * second time.
     */
    private var serverStopped = false

    /** A client set up as ApiRequester's: error statuses throw, paths are relative to the API. */
    private val client = HttpClient {
        expectSuccess = true
        defaultRequest { url(server.baseUrl) }
    }

    /**
     * The single changing flag decides both answers, so isConnected is always the opposite of
     * isNetworkChanging.
     */
    private class Monitor(var changing: Boolean) : NetworkAccess {
        override suspend fun isNetworkChanging(): Boolean = changing
        override suspend fun isConnected(): Boolean = !changing
    }

    @After
    fun stop() {
        client.close()
        if (!serverStopped) server.stop()
    }

    /**
     * Returns the client's raw exception paired with its mapped form. A request that succeeds
     * fails the test, and the throw after fail only satisfies the return type.
     */
    private fun failureOf(path: String, monitor: NetworkAccess): Pair<Throwable, Throwable> = runBlocking {
        val description = HttpRequestDescription(Url(server.baseUrl + path), HttpMethod.Get)
        try {
            client.get(path)
        } catch (t: Throwable) {
            return@runBlocking t to mapRequestError(description, t, monitor)
        }
        fail("GET $path succeeded")
        throw AssertionError()
    }

    @Test
    fun aMissingSessionIsAClientErrorWithTheServersMessage() {
        val (cause, mapped) = failureOf("account/library", Monitor(changing = false))
        assertTrue(mapped.toString(), mapped is ClientErrorException)
        assertTrue(mapped.message!!.contains("status code: 401"))
        val message = runBlocking {
            // Given the caught ResponseException, fetchResponse yields the reply body wrapped in
            // Success, here the server's reason for the 401.
            fetchResponse(HttpRequestDescription(Url(server.baseUrl), HttpMethod.Get), cause as ResponseException)
        }
        assertEquals(Success("Missing X-API-KEY"), message)
    }

    @Test
    fun anUnknownBookIsNotFoundEvenWhileTheNetworkChanges() {
        // The server answered, so its status decides and not the network state.
        val (_, mapped) = failureOf("book/nosuchbook/about", Monitor(changing = true))
        assertTrue(mapped.toString(), mapped is NotFoundException)
    }

    @Test
    fun anUnreachableServerDependsOnTheNetworkState() {
        // With the server stopped, each request fails with no reply, so only the monitor's answer
        // separates the two expected exceptions.
        server.stop()
        serverStopped = true
        val (_, whileChanging) = failureOf("store/browse", Monitor(changing = true))
        assertTrue(whileChanging.toString(), whileChanging is NetworkChangedException)
        val (_, whileStable) = failureOf("store/browse", Monitor(changing = false))
        assertTrue(whileStable.toString(), whileStable is UnexpectedHttpException)
    }
}
