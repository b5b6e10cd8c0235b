/*
 * Gives composables short access to the services that AppProvider supplies. Each getter reads the
 * nearest provided value at the call site. It therefore works only during composition, and it
 * throws IllegalStateException when no AppProvider encloses the caller.
 */
package com.dorvevia.ui.utils

import analytics.AnalyticsService
import androidx.compose.runtime.Composable
import app.logging.Logger2
import playback.ContextHolder
import playback.PlayerHolder
import store.AppStore

object BSAContext {

    val store: AppStore
        @Composable get() = LocalStore.current

    val logger: Logger2
        @Composable get() = LocalLogger.current

    val audioService: ContextHolder
        @Composable get() = LocalAudioService.current

    val analytics: AnalyticsService
        @Composable get() = LocalAnalyticsService.current

    val samplePlayer: PlayerHolder
        @Composable get() = LocalSamplePlayer.current
}
