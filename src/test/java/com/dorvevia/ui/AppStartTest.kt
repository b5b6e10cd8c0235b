package com.dorvevia.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.http.ApiClient
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import storeserver.StoreServer

/**
 * The app starts as Android starts it: the manifest's BSAApplication builds the configuration and
 * starts Koin, then MainActivity comes up on the library with the store server stand-in as its
 * REST server. The screen it settles on is saved to target/app-start.png (the README's run command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        private lateinit var server: StoreServer

        @JvmStatic @BeforeClass
        fun startServer() { server = AppHost.startStore() }

        @JvmStatic @AfterClass
        fun stopServer() = AppHost.stopStore(server)
    }

    @get:Rule(order = 0)
    val host = AppHost()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theAppStartsOnTheLibrary() {
        assertNotNull(GlobalContext.get().get<ApiClient>())
        compose.onNodeWithText("Audiobooks").assertExists()
        compose.waitForIdle()
        val screen = compose.runOnUiThread {
            val view = compose.activity.window.decorView
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        File("target/app-start.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
