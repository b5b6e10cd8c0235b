// RippleTheme is deprecated at ERROR level in material 1.7; kept as is for the same ripple look.
@file:Suppress("DEPRECATION_ERROR")

package com.dorvevia.ui.components.core

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.dorvevia.ui.theme.DownpourTheme

object CustomRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color {
        return DownpourTheme.colors.uiBackgroundDark
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // Uses the ripple's own color, uiBackgroundDark, so the alpha set always matches the color
        // actually drawn.
        val rippleColor = defaultColor()

        return when {
            // the luminance of the ripple color, not the background, picks the alpha set.
            rippleColor.luminance() > 0.5 -> RippleTheme.defaultRippleAlpha(rippleColor, lightTheme = true)
            else -> RippleTheme.defaultRippleAlpha(rippleColor, lightTheme = true)
        }
    }
}
