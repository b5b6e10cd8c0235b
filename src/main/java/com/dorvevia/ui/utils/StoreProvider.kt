/*
 * Declares composition locals for the app store, logger, audio service connector, analytics and
 * sample player, and each one throws when it is read without a provider. AppProvider supplies
 * these, plus configuration, build and shared navigation routes, to its content. The UI must be
 * wrapped in AppProvider before any read through BSAContext, LocalConfiguration or LocalBuild.
 */
package com.dorvevia.ui.utils

import analytics.AnalyticsService
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import com.dorvevia.ui.navigation.SharedNavigationRoutes
import com.dorvevia.ui.navigation.LocalSharedNavigationRoutes
import app.configuration.Build2
import app.configuration.Configuration2
import app.logging.Logger2
import playback.ContextHolder
import playback.PlayerHolder
import store.AppStore

/**
 * compositionLocalOf tracks its readers, so providing a new instance recomposes only the code that
 * read it.
 */
internal val LocalStore = compositionLocalOf<AppStore> { throw IllegalStateException("No app store found!") }
internal val LocalLogger = compositionLocalOf<Logger2> { throw IllegalStateException("No logger found!") }
internal val LocalAudioService = compositionLocalOf<ContextHolder> {
    throw IllegalStateException("No audio service connector found")
}
internal val LocalAnalyticsService =
    compositionLocalOf<AnalyticsService> { throw IllegalStateException("No AnalyticsService found") }
internal val LocalSamplePlayer = compositionLocalOf<PlayerHolder> { throw IllegalStateException("No SamplePlayer found") }

@Composable
fun AppProvider(
    logger: Logger2,
    audioServiceConnector: ContextHolder,
    store: AppStore,
    analyticsService: AnalyticsService,
    samplePlayer: PlayerHolder,
    configuration: Configuration2,
    build: Build2,
    sharedNavigationRoutes: SharedNavigationRoutes,
    content: @Composable () -> Unit
) {
    // All eight values become visible to everything composed in content; a nested AppProvider
    // overrides them for its own subtree.
    CompositionLocalProvider(
        LocalLogger provides logger,
        LocalAudioService provides audioServiceConnector,
        LocalStore provides store,
        LocalAnalyticsService provides analyticsService,
        LocalSamplePlayer provides samplePlayer,
        LocalConfigurationKey provides configuration,
        LocalBuildKey provides build,
        LocalSharedNavigationRoutes provides sharedNavigationRoutes,
        content = {
            content()
        }
    )
}
