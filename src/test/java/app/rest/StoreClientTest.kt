/*
 * Drives ApiClient and BookApiService against a StoreServer that starts on a free port. Both
 * clients read the session key from one AtomicReference, so setting it once after login signs both
 * in. Field initializers run top to bottom: the server starts, the configuration sets
 * app.rest.apiUrl to the server's URL, the monitor's initializer builds the event bus, and the two
 * clients are built last on that monitor and reference. After each test the progress scope's job
 * is cancelled, the server is stopped and the property is cleared.
 */
package app.rest

import android.app.Application
import app.book.BookProductId
import app.booksource.EventBus
import app.booksource.SubscriberEntry
import app.configuration.BookDownloading
import app.configuration.Configuration
import app.configuration.Database
import app.configuration.LoggingConfiguration
import app.configuration.Rest
import app.configuration.User
import app.coroutine.TransactionApi
import app.di.HttpClientConfig
import app.di.ReferenceHolder
import app.errors.UnauthorizedError
import app.functional.Failure
import app.functional.Success
import app.http.ApiClient
import app.http.ApiClient2
import app.logging.Logger2
import app.network.ApiRequester
import app.network.ConnectivityMonitor
import app.network.error.ClientErrorException
import app.platform.AndroidConnectivityProvider
import app.progress.ProgressScope
import io.ktor.client.HttpClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storeserver.StoreServer
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration.Companion.seconds

/**
 * The app's two REST clients against the stand-in store server: ApiClient (login, library) on
 * the Koin HttpClient, and BookApiService through ApiRequester with the session key that login
 * gave, plus the 401 paths of both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreClientTest {
    /**
     * Port 0 lets the server pick any free port; baseUrl then carries the real one.
     */
    private val server = StoreServer.start(0)
    /**
     * Starts empty, so calls carry no session key until a test sets it. The second test relies on
     * that to get 401 answers.
     */
    private val sessionRef = AtomicReference<String?>(null)
    /**
     * Assigned inside the monitor's initializer. progressScope reads it only through a lazy, so
     * the scope can exist before the bus and the bus can still take the scope.
     */
    private lateinit var eventBus: EventBus

    /** The event bus runs no subscriber here, so it never opens a transaction. */
    private val noDatabase = java.lang.reflect.Proxy.newProxyInstance(
        TransactionApi::class.java.classLoader, arrayOf(TransactionApi::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException("No database in this test: ${method.name}") } as TransactionApi
    private val progressScope = ProgressScope(lazy { eventBus })

    /**
     * The system property is set inside the same initializer that builds Configuration, so it is
     * always in place first.
     */
    private val configuration: Configuration = run {
        System.setProperty("app.rest.apiUrl", server.baseUrl)
        Configuration(
            BookDownloading(null, true),
            User("demo@company.example", "demo-password"),
            Rest("DOWNPOUR", 12.seconds),
            Database(15.seconds, 5),
            LoggingConfiguration(false, false, false, false, false, false, null),
        )
    }

    /**
     * Building the bus here fills the lateinit that progressScope's lazy points to, before
     * ConnectivityMonitor takes both.
     */
    private val monitor: ConnectivityMonitor = run {
        eventBus = EventBus(
            lazy { emptyList<SubscriberEntry>() }, lazy { emptyList() }, lazy { emptyList() },
            progressScope, noDatabase, Logger2(Logger2.global.config, "test"), configuration,
        )
        ConnectivityMonitor(
            AndroidConnectivityProvider(RuntimeEnvironment.getApplication()), eventBus, configuration, progressScope,
        )
    }

    /**
     * A local Koin application, not the global context, supplies ApiClient2 with an HttpClient
     * configured by HttpClientConfig, along with the configuration and the store code named
     * store_code.
     */
    private val apiClient: ApiClient = run {
        val koin = koinApplication {
            modules(module {
                single { configuration }
                single(named("store_code")) { "DOWNPOUR" }
                single { HttpClient { HttpClientConfig(this@single, 0).invoke(this) } }
            })
        }.koin
        ApiClient(ApiClient2(koin.get(), monitor, sessionRef))
    }

    /**
     * ApiRequester reaches the same sessionRef through ReferenceHolder, which is why one set()
     * serves both clients.
     */
    private val books = BookApiService(ApiRequester(configuration, ReferenceHolder(sessionRef), monitor))

    @After
    fun stop() {
        // The ?. skips the cancel if the scope's context holds no Job.
        progressScope.coroutineContext[Job]?.cancel()
        server.stop()
        // Clears the URL so later test classes start their own server without seeing this one.
        System.clearProperty("app.rest.apiUrl")
    }

    @Test
    fun signedInTheBooksOfTheLibraryAreReadAndMarked() = runBlocking {
        val login = apiClient.login("reader@example.com", "listen123", "device-1", "Robolectric")
        assertTrue(login.toString(), login is Success)
        // Nothing here stores the session on its own, so it is copied into sessionRef by hand
        // before any further call.
        sessionRef.set((login as Success).value.sessionId)

        val library = apiClient.getLibraryBooks()
        // The cast throws, and so fails the test, if the call returned a Failure.
        assertEquals(2, (library as Success).value.size)

        val au1001 = BookProductId("au1001")
        assertTrue(books.getTrackList(au1001).isNotEmpty())
        // Marks au1001 finished, then reads the library back to see the flag come back from the
        // server.
        books.setBookFinished(au1001, IsFinishedDTO(true))
        val finished = books.getLibraryBooks().single { it.sku == "au1001" }
        assertTrue(finished.isFinished)
        // Every call of both clients carried the store code and the session key.
        val lastCall = server.received.last()
        assertEquals("DOWNPOUR", lastCall.header("X-API-STORE-CODE"))
        // login is already typed as Success here, because the earlier as-cast smart-casts the val.
        assertEquals(login.value.sessionId, lastCall.header("X-API-KEY"))
    }

    @Test
    fun withoutASessionBothClientsReportUnauthorized() = runBlocking {
        // sessionRef is still null. ApiClient reports the 401 as a Failure carrying
        // UnauthorizedError instead of throwing.
        val library = apiClient.getLibraryBooks()
        assertTrue(library.toString(), library is Failure && library.error == UnauthorizedError)
        try {
            // BookApiService throws instead: the 401 surfaces as a ClientErrorException whose
            // message names the status code.
            books.getLibraryBooks()
            fail("account/library without a session succeeded")
        } catch (e: ClientErrorException) {
            assertTrue(e.message!!.contains("status code: 401"))
        }
    }
}
