/*
 * Resolves button color sets for six button styles by handing each one to a composable factory
 * given to the constructor, whose defaults are the matching factory objects. The four styles that
 * take a color replace Color.Unspecified with a color read from DownpourTheme.colors before
 * calling the factory, so a caller who passes nothing gets the theme color; any other color goes
 * through unchanged. The two no-background styles take no color and return their factory's result
 * as is.
 */
package com.dorvevia.ui.components

import androidx.compose.runtime.Composable
import com.dorvevia.ui.theme.DownpourTheme
import app.transform2.c1_2
import androidx.compose.ui.graphics.Color

/**
 * Each factory is a composable lambda, so it can only be invoked from within composition; a caller
 * can pass different factories to change one style without touching the others.
 */
class DownpourButtonColors(
    private val factoryPrimaryLongDescriptionButtonColors: @Composable (Color) -> c1_2 =
        { LongDescriptionButtonColorsFactory(it) },
    private val factoryPrimaryButtonColors: @Composable (Color) -> c1_2 = { PrimaryButtonColorsFactory(it) },
    private val factorySecondaryButtonColors: @Composable (Color) -> c1_2 = { SecondaryButtonColorsFactory(it) },
    private val factoryTertiaryButtonStyle: @Composable (Color) -> c1_2 = { TertiaryButtonColorsFactory(it) },
    private val factoryNoBackgroundPrimary: @Composable () -> c1_2 = { NoBackgroundPrimaryFactory() },
    private val factoryNoBackgroundInverse: @Composable () -> c1_2 = { NoBackgroundInverseFactory() },
) {
    @Composable
    fun primaryLongDescriptionButtonColors(color: Color = Color.Unspecified): c1_2 {
        // Example: primaryLongDescriptionButtonColors() with no argument passes
        // actionButtonBackground to the factory, while passing Color.Red passes Color.Red.
        val arg0 =
            if (color == Color.Unspecified) {
                DownpourTheme.colors.actionButtonBackground
            } else {
                color
            }
        val result =
            factoryPrimaryLongDescriptionButtonColors.invoke(
                arg0,
            )

        return result
    }

    @Composable
    fun primaryButtonColors(color: Color = Color.Unspecified): c1_2 {
        val arg0 =
            if (color == Color.Unspecified) {
                DownpourTheme.colors.buttonPrimaryColor
            } else {
                color
            }
        val result =
            factoryPrimaryButtonColors.invoke(
                arg0,
            )

        return result
    }

    @Composable
    fun secondaryButtonColors(
        color: Color = Color.Unspecified,
    ): c1_2 {
        val arg0 =
            if (color == Color.Unspecified) {
                DownpourTheme.colors.secondaryButtonBackground
            } else {
                color
            }
        val result =
            factorySecondaryButtonColors.invoke(
                arg0,
            )

        return result
    }

    @Composable
    fun tertiaryButtonStyle(
        color: Color = Color.Unspecified,
    ): c1_2 {
        val arg0 =
            if (color == Color.Unspecified) {
                DownpourTheme.colors.tertiaryButtonBackground
            } else {
                color
            }
        val result =
            factoryTertiaryButtonStyle.invoke(
                arg0,
            )

        return result
    }

    // There is no color fallback here; the factory alone picks every color in the set.
    @Composable
    fun noBackgroundPrimary(): c1_2 {
        val result =
            factoryNoBackgroundPrimary.invoke()

        return result
    }

    @Composable
    fun noBackgroundInverse(): c1_2 {
        val result =
            factoryNoBackgroundInverse.invoke()

        return result
    }
}
