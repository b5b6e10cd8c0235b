package com.dorvevia.ui.components

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import com.dorvevia.ui.theme.DownpourTheme
import app.transform2.c1_2
import androidx.compose.ui.graphics.Color

/**
 * The arguments are unpacked from a boxed Color, a composer and a Number; other types throw
 * ClassCastException.
 */
internal object PrimaryButtonColorsFactory {
    @Composable operator fun invoke(p1: Color): c1_2 =
        invokePrimaryButtonColorsFactory(p1)

    @Composable
    fun invokePrimaryButtonColorsFactory(arg0: Color): c1_2 {
        val color = arg0
        val contentColor = DownpourTheme.colors.uiBackgroundAccent
        // Disabled state uses the same color at half alpha
        val disabledColor = arg0.copy(alpha = 0.5f)
        // Disabled content keeps the same accent as enabled content; only the background fades.
        val disabledContentColor = DownpourTheme.colors.uiBackgroundAccent
        // All four colors are given, so 0 is passed as the last argument rather than 12.
        val result = ButtonDefaults.buttonColors(color, contentColor, disabledColor, disabledContentColor)

        return result
    }
}
