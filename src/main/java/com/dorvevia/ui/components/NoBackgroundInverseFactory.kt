/*
 * Builds button colors with a transparent background and the theme's textInverse content color,
 * leaving the disabled colors to the ButtonDefaults.buttonColors defaults.
 */
package com.dorvevia.ui.components

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import com.dorvevia.ui.theme.DownpourTheme
import app.transform2.c1_2
import androidx.compose.ui.graphics.Color

internal object NoBackgroundInverseFactory {
    @Composable
    operator fun invoke(): c1_2 {
        val color = Color.Transparent
        val contentColor = DownpourTheme.colors.textInverse
        val result = ButtonDefaults.buttonColors(backgroundColor = color, contentColor = contentColor)

        return result
    }
}
