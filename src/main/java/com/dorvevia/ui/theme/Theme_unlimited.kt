/*
 * Wraps the shared theme with this flavor's brand colors. It builds a light and a dark palette by
 * overriding fields of the base palettes from getLightColors and getDarkColors, and picks one by
 * darkTheme. It tints the system bars to match that palette. It then passes the palette and two
 * button-color factories into the larger DownpourTheme overload. Inside that theme, it provides an
 * UnlimitedAndroidResources built from the same palette, so vector resources use the chosen
 * colors.
 */
package com.dorvevia.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import com.dorvevia.ui.components.DownpourButtonColors
import com.dorvevia.ui.resources.UnlimitedAndroidResources
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import resources.LocalVectorResources

/**
 * The call further down passes five arguments, which this two-parameter signature cannot accept,
 * so it resolves to another DownpourTheme overload and does not recurse.
 */
@Composable
fun DownpourTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Base palettes with the unlimited brand colors applied
    val unlimitedLightColors = remember {
        // With no keys, remember computes each copy once for this composition. Both palettes are
        // kept, so flipping darkTheme switches between them without rebuilding either.
        getLightColors().copy(
            playButtonIcon = UnlimitedRed200,
            accentColor = UnlimitedAccent,
            buttonPrimaryColor = UnlimitedRed200,
            secondaryButtonBackground = UnlimitedButtonSecondary,
            uiBackgroundExtraDark = UnlimitedPrimary,
            uiBackgroundDark = UnlimitedGray700,
            uiBackgroundAux = UnlimitedGray700,
            tertiaryButtonContent = UnlimitedGray700,
            iconPrimary = UnlimitedAccent,
            actionButtonBackground = UnlimitedRed200,
            primary = UnlimitedRed200
        )
    }
    val unlimitedDarkColors = remember {
        // Beyond the light overrides, this also sets uiBackgroundAccent to Gray700, the field both
        // button factories below read for content color.
        getDarkColors().copy(
            playButtonIcon = UnlimitedRed200,
            accentColor = UnlimitedAccent,
            buttonPrimaryColor = UnlimitedRed200,
            uiBackgroundAccent = Gray700,
            secondaryButtonBackground = UnlimitedButtonSecondary,
            uiBackgroundExtraDark = UnlimitedPrimary,
            uiBackgroundDark = UnlimitedGray700,
            tertiaryButtonContent = UnlimitedGray700,
            iconPrimary = UnlimitedAccent,
            actionButtonBackground = UnlimitedRed200,
            primary = UnlimitedRed200,
            uiBackgroundAux = UnlimitedGray700
        )
    }
    val colors = if (darkTheme) {
        unlimitedDarkColors
    } else {
        unlimitedLightColors
    }
    val systemUiController = rememberSystemUiController()
    // SideEffect runs after every successful recomposition, so the bars follow the palette
    // whenever darkTheme changes.
    SideEffect {
        val barColor = colors.uiBackgroundExtraDark
        // Dark icons are used only when the bar color is light. White (luminance 1.0) gets dark
        // icons; black (luminance 0.0) gets light ones.
        systemUiController.setSystemBarsColor(
            color = barColor,
            darkIcons = barColor.luminance() > 0.5f
        )
    }

    // Each lambda maps a given color to ButtonColors. The first keeps a transparent background;
    // the second fills with that color. Both use the color at 0.5 alpha when disabled.
    DownpourTheme(
        colors,
        DownpourButtonColors(
            { color ->
                ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = DownpourTheme.colors.uiBackgroundAccent,
                    disabledBackgroundColor = color.copy(alpha = 0.5f),
                    disabledContentColor = DownpourTheme.colors.uiBackgroundAccent
                )
            },
            { color ->
                ButtonDefaults.buttonColors(
                    backgroundColor = color,
                    contentColor = DownpourTheme.colors.uiBackgroundAccent,
                    disabledBackgroundColor = color.copy(alpha = 0.5f)
                )
            }
        ),
        true,
        darkTheme
    ) {
        // The provider sits inside the inner theme, so content sees both the theme values and the
        // palette-aware vector resources.
        CompositionLocalProvider(
            LocalVectorResources provides UnlimitedAndroidResources(colors, LocalContext.current.resources)
        ) {
            content()
        }
    }
}
