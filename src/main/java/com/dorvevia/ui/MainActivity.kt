package com.dorvevia.ui

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.dorvevia.ui.navigation.unlimitedSharedNavigationRoutes
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.utils.AppProvider
import com.dorvevia.ui.viewmodel.PersistentBarViewModel
import com.dorvevia.ui.viewmodel.PlayerViewViewModel

import app.configuration.Build2
import app.configuration.Configuration2

import app.logging.Logger2

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

import playback.ContextHolder
import playback.PlayerHolder

import services.AnalyticsService

import app.di.SessionHandler

import store.Store

/**
 * Resolves dependencies through the container returned by getKoin below, not an activity scope.
 */
class MainActivity : AppCompatActivity(), KoinComponent {

    /** Getters for dependencies **/

    val log: Logger2 by inject { parametersOf("MainActivity") }
    /**
     * Each injected value is resolved lazily, on first access; here that is when setContent builds
     * AppProvider.
     */
    val store: Store by inject()
    val audioServiceConnector: ContextHolder by inject()
    val analyticsService: AnalyticsService by inject()
    val messageHandler: MessageHandlerImp by inject()
    val samplePlayer: PlayerHolder by inject()
    val configuration: Configuration2 by inject()
    val build: Build2 by inject()

    /** Getters for per activity view models **/

    val playerViewViewModel: PlayerViewViewModel
        by viewModel { parametersOf(this) }

    val persistentBarViewModel: PersistentBarViewModel
        by viewModel { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Handle the splash screen transition.
        installSplashScreen()

        // The splash screen library requires installSplashScreen before super.onCreate.
        super.onCreate(savedInstanceState)

        // Resolved eagerly, so startOnUserPlan runs on every onCreate, including recreation.
        val sessionHandler: SessionHandler = get()
        sessionHandler.startOnUserPlan()
        // Each start asks the store whether a newer build is out (POST app-version, variant 4); an answer with a title comes up as the app-update dialog.
        store.dispatch(app.library.SuspendCaseLambda(4))

        setContent {
            // Koin's compose lookups follow the running Koin (its default scope is kept from the first start).
            org.koin.compose.KoinContext {
            DownpourTheme {
                AppProvider(
                    log,
                    audioServiceConnector,
                    store,
                    analyticsService,
                    samplePlayer,
                    configuration,
                    build,
                    unlimitedSharedNavigationRoutes
                ) {
                    Column {
                        App(persistentBarViewModel, playerViewViewModel, messageHandler)
                    }
                }
            }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop the player service only while it is connected
        if (audioServiceConnector.isConnected.value == true) {
            // A null connection state is treated as disconnected; the command carries no extras
            // and ignores its result.
            audioServiceConnector.sendCommand("com.dorvevia.player.STOP_PLAYER_SERVICE", null) { _, _ -> }
        }
    }

    /**
     * Every inject and get in this activity uses the application-wide Koin container.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
