package com.dorvevia.ui.components

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import com.dorvevia.ui.theme.DownpourTheme
import app.transform2.c1_2
import androidx.compose.ui.graphics.Color

/**
 * The background is always Color.g; only the content color comes from the theme.
 */
internal object NoBackgroundPrimaryFactory {
    @Composable
    operator fun invoke(): c1_2 {
        val color = Color.Transparent
        val contentColor = DownpourTheme.colors.primary
        // The changed value is fixed at 6, so the incoming changed is never used.
        val result = ButtonDefaults.buttonColors(backgroundColor = color, contentColor = contentColor)

        return result
    }
}
