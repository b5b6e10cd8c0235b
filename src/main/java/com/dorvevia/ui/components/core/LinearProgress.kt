/*
 * Draws a thin, full-width determinate progress bar whose colors come from a ProgressColors pair.
 * Two theme-based presets supply that pair: one for downloads, which is the default, and one for
 * playback. Both presets share the light border color as their track.
 */
package com.dorvevia.ui.components.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dorvevia.ui.theme.DownpourTheme

@Composable
fun BSAProgressBar(
    progress: Float,
    colors: ProgressColors = DownloadColors(),
) {
    // Progress is passed straight through, and the bar is fixed at 3dp tall, stretched to the
    // parent's width.
    LinearProgressIndicator(
        progress = progress,
        color = colors.color,
        backgroundColor = colors.backgroundColor,
        modifier = Modifier
            .fillMaxWidth()
            .height(3.dp)
    )
}

/**
 * Reads the theme's colors, so it can only be called from composable code.
 */
@Composable
fun DownloadColors(): ProgressColors {
    return ProgressColors(
        color = DownpourTheme.colors.actionButtonBackground,
        backgroundColor = DownpourTheme.colors.borderLight
    )
}

@Composable
fun PlayColors(): ProgressColors {
    return ProgressColors(
        color = DownpourTheme.colors.primary,
        backgroundColor = DownpourTheme.colors.borderLight
    )
}
