package com.dorvevia.ui

import android.content.ComponentName
import android.content.Intent
import android.service.media.MediaBrowserService
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.http.ApiClient
import com.dorvevia.player.MediaService
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storeserver.StoreServer

/**
 * The app starts as Android starts it: the manifest's BSAApplication builds the configuration and
 * starts Koin, then MainActivity comes up on the library with the store server stand-in as its
 * REST server.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        private lateinit var server: StoreServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = StoreServer.start(0)
            System.setProperty("app.rest.apiUrl", server.baseUrl)
        }

        @JvmStatic @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("app.rest.apiUrl")
        }
    }

    /**
     * Robolectric binds no service by itself: the playback service answers the media browser's
     * bind, as Android would. Koin, which the application started, stops after the activity.
     */
    @get:Rule(order = 0)
    val host = object : ExternalResource() {
        override fun before() {
            val application = RuntimeEnvironment.getApplication()
            val component = ComponentName(application, MediaService::class.java)
            val intent = Intent(MediaBrowserService.SERVICE_INTERFACE).setComponent(component)
            val service = Robolectric.buildService(MediaService::class.java, intent).create().get()
            shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
        }

        override fun after() {
            stopKoin()
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theAppStartsOnTheLibrary() {
        assertNotNull(GlobalContext.get().get<ApiClient>())
        compose.onNodeWithText("Audiobooks").assertExists()
    }
}
