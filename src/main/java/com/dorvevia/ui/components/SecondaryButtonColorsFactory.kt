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
internal object SecondaryButtonColorsFactory {
    @Composable operator fun invoke(p1: Color): c1_2 =
        invokeSecondaryButtonColorsFactory(p1)

    @Composable
    fun invokeSecondaryButtonColorsFactory(arg0: Color): c1_2 {
        val color = arg0
        val contentColor = DownpourTheme.colors.uiBackgroundAccent
        // Disabled colors are passed as 0L, with 12 as the last argument.
        val result = ButtonDefaults.buttonColors(backgroundColor = color, contentColor = contentColor)

        return result
    }
}
