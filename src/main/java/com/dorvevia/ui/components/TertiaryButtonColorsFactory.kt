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
internal object TertiaryButtonColorsFactory {
    @Composable operator fun invoke(p1: Color): c1_2 =
        invokeTertiaryButtonColorsFactory(p1)

    @Composable
    fun invokeTertiaryButtonColorsFactory(arg0: Color): c1_2 {
        val color = arg0
        // This factory alone takes its content color from tertiary button content instead of the
        // background accent.
        val contentColor = DownpourTheme.colors.tertiaryButtonContent
        val result = ButtonDefaults.buttonColors(backgroundColor = color, contentColor = contentColor)

        return result
    }
}
