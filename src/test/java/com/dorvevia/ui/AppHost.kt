package com.dorvevia.ui

import android.content.ComponentName
import android.content.Intent
import android.service.media.MediaBrowserService
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import app.library.state.LoadStatus
import app.result.AccountSession
import com.dorvevia.player.MediaService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import playback.ContextHolder
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import store.AppStore
import storeserver.StoreServer

/**
 * What Android and the store give the app in the job tests. Robolectric binds no service by itself,
 * so the playback service answers the media browser's bind, as Android would; the app's background
 * work is cancelled and Koin, which the manifest's application started, stops after the activity.
 * Order it before the compose rule.
 */
class AppHost : ExternalResource() {
    lateinit var service: MediaService
    private lateinit var serviceController: ServiceController<MediaService>

    override fun before() {
        val application = RuntimeEnvironment.getApplication()
        val component = ComponentName(application, MediaService::class.java)
        val intent = Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(component)
        serviceController = Robolectric.buildService(MediaService::class.java, intent).create()
        service = serviceController.get()
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
    }

    override fun after() {
        // The app's media browser connection is static: the next test's app connects to its own service.
        ContextHolder.instance?.sessionHolder?.disconnect()
        ContextHolder.instance = null
        serviceController.destroy()
        // The store's thunks and the sync work run in the background scope: let them end before Koin goes.
        GlobalContext.getOrNull()?.getOrNull<CoroutineScope>(named("BackgroundScope"))?.let { scope ->
            scope.cancel()
            val end = System.currentTimeMillis() + 5_000
            while (scope.coroutineContext[Job]!!.children.any { !it.isCompleted } && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
        }
        stopKoin()
    }

    companion object {
        /** Starts the store server on a free port and points the app at it (call from @BeforeClass). */
        fun startStore(): StoreServer =
            StoreServer.start(0).also { System.setProperty("app.rest.apiUrl", it.baseUrl) }

        fun stopStore(server: StoreServer) {
            server.stop()
            System.clearProperty("app.rest.apiUrl")
        }
    }
}

/** Runs the work the app posted to the main looper, which Compose's waitUntil doesn't; true, for its conditions. */
fun idleMainLooper(): Boolean = true.also { ShadowLooper.idleMainLooper() }

/**
 * A job test: the store server for the class, the host, then MainActivity from the manifest's application.
 * The app's media controller reaches the playback service's session through [BridgedMediaSessionManager].
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BridgedMediaSessionManager::class, BridgedMediaController::class])
abstract class AppJobTest {
    companion object {
        lateinit var server: StoreServer

        /** The application starts before a test's rules run, so the server (and the app's apiUrl) is the class's. */
        @JvmStatic @BeforeClass
        fun startServer() { server = AppHost.startStore() }

        @JvmStatic @AfterClass
        fun stopServer() = AppHost.stopStore(server)
    }

    @get:Rule(order = 0)
    val host = AppHost()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** The player sheet can lie over the content area under Robolectric, so content buttons get their click action. */
    fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

    fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    fun waitForText(text: String, millis: Long = 20_000) = compose.waitUntil(millis) { idleMainLooper() && count(text) > 0 }

    fun waitForRequest(method: String, path: String, body: String = "") =
        compose.waitUntil(20_000) { idleMainLooper() && server.received.any { it.method == method && it.path == path && body in it.body } }

    /** Signs the store's reader in, as the sign-in form does, once the start has restored the saved session (none here). */
    fun signInAsReader() {
        val store = GlobalContext.get().get<AppStore>()
        compose.waitUntil(15_000) { idleMainLooper() && store.state.userState.status == LoadStatus.FINISHED }
        store.dispatch(AccountSession("reader@example.com", "listen123"))
        compose.waitUntil(15_000) { idleMainLooper() && store.state.userState.currentUser?.isDemoAccount == false }
    }
}
