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
internal object LongDescriptionButtonColorsFactory {
    @Composable operator fun invoke(p1: Color): c1_2 =
        invokeLongDescriptionButtonColorsFactory(p1)

    @Composable
    fun invokeLongDescriptionButtonColorsFactory(arg0: Color): c1_2 {
        val color = arg0
        val contentColor = DownpourTheme.colors.uiBackgroundAccent
        // Disabled colors are passed as 0L, with 12 as the last argument, unlike
        // PrimaryButtonColorsFactory.
        val result = ButtonDefaults.buttonColors(backgroundColor = color, contentColor = contentColor)

        return result
    }
}
