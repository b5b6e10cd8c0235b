package com.dorvevia.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.dorvevia.ui.viewmodel.PersistentBarViewModel
import org.koin.core.parameter.parametersOf
import app.http.ApiClient
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app starts as Android starts it: the manifest's BSAApplication builds the configuration and
 * starts Koin, then MainActivity comes up on the library with the store server stand-in as its
 * REST server. The screen it settles on is saved to target/app-start.png (the README's run command).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppJobTest() {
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

    /**
     * Android composes an activity after its resume, so one opened again while the process lives
     * asks for the bar's view model when the player connection's live data already hold values.
     */
    @Test
    fun theAppOpensAgainWhileItsProcessLives() {
        compose.onNodeWithText("Audiobooks").assertExists()
        ActivityScenario.launch(MainActivity::class.java).use { again ->
            again.onActivity { activity ->
                assertNotNull(GlobalContext.get().get<PersistentBarViewModel> { parametersOf(activity) })
            }
        }
    }
}
