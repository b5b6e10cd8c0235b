/*
 * Builds an HttpClient from a small Koin module holding a Configuration, a "store_code" string and
 * the HttpClientConfig definition, then runs it against a StoreServer. Before the client is built,
 * the app.rest.apiUrl system property points it at the server. After each test the server is
 * stopped and the property cleared. One test expects a relative path to reach the server with the
 * x-api-store-code header. The other expects a 401 reply to throw ClientRequestException instead
 * of returning a response.
 */
package app.di

import app.configuration.BookDownloading
import app.configuration.Configuration
import app.configuration.Database
import app.configuration.LoggingConfiguration
import app.configuration.Rest
import app.configuration.User
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import storeserver.StoreServer
import kotlin.time.Duration.Companion.seconds

/**
 * The Koin HttpClient's configuration (HttpClientConfig): requests go to Rest.apiUrl (here the
 * stand-in server, through the app.rest.apiUrl setting) with the store code header, and an error
 * status throws so ApiClient2 can map it.
 */
class HttpClientConfigTest {
    /**
     * Started with 0 as its port; its baseUrl is the address the client is pointed at.
     */
    private val server = StoreServer.start(0)

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.rest.apiUrl")
    }

    private fun client(): HttpClient {
        // Set before koin.get() builds the client, which takes its API URL from this property.
        System.setProperty("app.rest.apiUrl", server.baseUrl)
        val configuration = Configuration(
            BookDownloading(null, true),
            User("demo@company.example", "demo-password"),
            Rest("DOWNPOUR", 12.seconds),
            Database(15.seconds, 5),
            LoggingConfiguration(false, false, false, false, false, false, null),
        )
        val koin = koinApplication {
            modules(module {
                single { configuration }
                single(named("store_code")) { "TESTSTORE" }
                // The definition the app's Koin HttpClient is to have.
                single { HttpClient { HttpClientConfig(this@single, 0).invoke(this) } }
            })
        }.koin
        // Each call builds a new Koin application, so each test gets its own client and closes it
        // itself.
        return koin.get()
    }

    @Test
    fun requestsGoToTheApiUrlWithTheStoreCode() = runBlocking {
        val client = client()
        assertEquals(HttpStatusCode.OK, client.get("store/categories").status)
        // The last request the server received is the one just sent; its leading slash shows the
        // relative path was joined onto the base URL.
        val received = server.received.last()
        assertEquals("/store/categories", received.path)
        assertEquals("TESTSTORE", received.headers["x-api-store-code"])
        client.close()
    }

    @Test
    fun anErrorStatusThrows() = runBlocking {
        val client = client()
        try {
            // Without a session the server answers 401; fail runs only if no exception is thrown.
            client.get("account/library")
            fail("GET account/library without a session succeeded")
        } catch (e: ClientRequestException) {
            assertEquals(HttpStatusCode.Unauthorized, e.response.status)
        }
        client.close()
    }
}
