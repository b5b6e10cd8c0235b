package com.dorvevia.ui

import android.content.ComponentName
import android.content.Intent
import android.service.media.MediaBrowserService
import com.dorvevia.player.MediaService
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import storeserver.StoreServer

/**
 * What Android and the store give the app in the job tests. Robolectric binds no service by itself,
 * so the playback service answers the media browser's bind, as Android would; Koin, which the
 * manifest's application started, stops after the activity. Order it before the compose rule.
 */
class AppHost : ExternalResource() {
    lateinit var service: MediaService

    override fun before() {
        val application = RuntimeEnvironment.getApplication()
        val component = ComponentName(application, MediaService::class.java)
        val intent = Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(component)
        service = Robolectric.buildService(MediaService::class.java, intent).create().get()
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
    }

    override fun after() {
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
