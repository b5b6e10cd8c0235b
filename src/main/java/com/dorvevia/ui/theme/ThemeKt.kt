/*
 * Builds the app theme by supplying a custom palette, button colors and a gradient flag through
 * composition locals, and wrapping the content in a MaterialTheme. DownpourTheme is the entry
 * point: it calls ProvidesMyApplicationTheme first, so the locals are already set when
 * MaterialTheme and the content run. The Material color slots come from debugColors, not from the
 * custom palette, so only the locals carry the real colors. Each of the four palette functions
 * builds a new DownpourColors from the shared color constants on every call.
 */
package com.dorvevia.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.dorvevia.ui.components.DownpourButtonColors
import com.dorvevia.ui.components.LocalMyApplicationButtonColors
import com.dorvevia.ui.components.LocalMyApplicationButtonGradient

// There is no fallback palette: reading it outside ProvidesMyApplicationTheme fails.
internal val LocalMyApplicationColors = staticCompositionLocalOf<DownpourColors> {
    // error throws an IllegalStateException with this message on any read that has no provider
    // above it.
    error("No MyAppTheme provided")
}

/**
 * colors defaults to the light palette whatever darkTheme is, and darkTheme only sets isLight on
 * the Material colors, so a dark look needs the caller to pass getDarkColors() or an equivalent
 * palette.
 */
@Composable
fun DownpourTheme(
    colors: DownpourColors = getLightColors(),
    buttonColors: DownpourButtonColors = DownpourButtonColors(),
    buttonGradient: Boolean = false,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Providing the locals outside MaterialTheme means the content lambda can read both the custom
    // locals and the Material theme.
    ProvidesMyApplicationTheme(colors, buttonColors, buttonGradient) {
        MaterialTheme(
            colors = debugColors(darkTheme),
            typography = getTypography(),
            shapes = Shapes,
            content = content
        )
    }
}

/**
 * Must enclose any composable that reads LocalMyApplicationColors, or that read throws.
 */
@Composable
fun ProvidesMyApplicationTheme(
    colors: DownpourColors,
    buttonColors: DownpourButtonColors,
    buttonGradient: Boolean,
    content: @Composable () -> Unit
) {
    // A single remembered palette instance is kept and refreshed from the given colors.
    val colorPalette = remember { colors.copy() }.apply { update(colors) }

    // The content runs inside all three providers, and the palette it gets is the remembered
    // instance, not the colors argument itself.
    CompositionLocalProvider(
        LocalMyApplicationColors provides colorPalette,
        LocalMyApplicationButtonColors provides buttonColors,
        LocalMyApplicationButtonGradient provides buttonGradient,
        content = content
    )
}

/**
 * Every Material slot gets the same color, Magenta by default, so any component that reads
 * MaterialTheme.colors instead of the custom palette draws in that color. isLight is the only
 * field that varies, set to the inverse of darkTheme.
 */
fun debugColors(
    darkTheme: Boolean,
    debugColor: Color = Color.Magenta
) = Colors(
    primary = debugColor,
    primaryVariant = debugColor,
    secondary = debugColor,
    secondaryVariant = debugColor,
    background = debugColor,
    surface = debugColor,
    error = debugColor,
    onPrimary = debugColor,
    onSecondary = debugColor,
    onBackground = debugColor,
    onSurface = debugColor,
    onError = debugColor,
    isLight = !darkTheme
)

/**
 * Differs from the light palette mainly in text and background shades: textPrimary is Gray200 here
 * and Gray700 there, and uiBackground is Gray600 here and Gray200 there.
 */
fun getDarkColors() = DownpourColors(
    primary = DownpourPrimary,
    accentColor = DownpourAccent,
    iconSecondary = Gray500,
    textPrimary = Gray200,
    textSecondary = Gray400,
    textInverse = Gray200,
    border = Gray500,
    buttonPrimaryColor = DownpourPrimary,
    borderLight = Gray500,
    ratingStar = Yellow200,
    uiBackground = Gray600,
    uiBackgroundAccent = Gray700,
    uiBackgroundAux = Gray700,
    uiBackgroundDark = Gray700,
    uiBackgroundExtraDark = Gray900,
    playButtonIcon = Gray600,
    persistentPlayBarIcon = Gray300,
    isDark = true,
    actionButtonBackground = Green600,
    secondaryButtonBackground = DownpourButtonSecondary,
    tertiaryButtonContent = Gray700,
    error = Red200,
    lightBrown = LightBrown,
    darkBrown = DarkBrown
)

/**
 * Surface and surfaceStroke come from Color.c here, while the dark palettes use Gray700 for both.
 */
fun getLightColors() = DownpourColors(
    primary = DownpourPrimary,
    accentColor = DownpourAccent,
    iconSecondary = Gray500,
    textPrimary = Gray700,
    textSecondary = Gray500,
    textInverse = Gray200,
    border = Gray400,
    buttonPrimaryColor = DownpourPrimary,
    borderLight = Gray300,
    ratingStar = Yellow200,
    uiBackground = Gray200,
    uiBackgroundAccent = Color.White,
    uiBackgroundAux = Color.White,
    uiBackgroundDark = Gray700,
    uiBackgroundExtraDark = Gray900,
    playButtonIcon = Gray600,
    persistentPlayBarIcon = Gray600,
    isDark = false,
    actionButtonBackground = Green600,
    secondaryButtonBackground = DownpourButtonSecondary,
    error = Red200,
    lightBrown = LightBrown,
    darkBrown = DarkBrown,
    tertiaryButtonContent = Gray700
)

/**
 * The arguments are named, so their order does not matter, and this gives the same values as
 * getDarkColors.
 */
fun getCompatDarkColors() = DownpourColors(
    primary = DownpourPrimary,
    accentColor = DownpourAccent,
    iconSecondary = Gray500,
    textPrimary = Gray200,
    textSecondary = Gray400,
    textInverse = Gray200,
    border = Gray500,
    buttonPrimaryColor = DownpourPrimary,
    borderLight = Gray500,
    ratingStar = Yellow200,
    uiBackground = Gray600,
    uiBackgroundAccent = Gray700,
    uiBackgroundAux = Gray700,
    uiBackgroundDark = Gray700,
    uiBackgroundExtraDark = Gray900,
    playButtonIcon = Gray600,
    persistentPlayBarIcon = Gray300,
    actionButtonBackground = Green600,
    isDark = true,
    secondaryButtonBackground = DownpourButtonSecondary,
    tertiaryButtonContent = Gray700,
    error = Red200,
    lightBrown = LightBrown,
    darkBrown = DarkBrown

)

/**
 * Holds the same values as getLightColors, field for field.
 */
fun getCompatLightColors() = DownpourColors(
    primary = DownpourPrimary,
    accentColor = DownpourAccent,
    iconSecondary = Gray500,
    textPrimary = Gray700,
    textSecondary = Gray500,
    textInverse = Gray200,
    border = Gray400,
    buttonPrimaryColor = DownpourPrimary,
    borderLight = Gray300,
    ratingStar = Yellow200,
    uiBackground = Gray200,
    uiBackgroundAccent = Color.White,
    uiBackgroundAux = Color.White,
    uiBackgroundDark = Gray700,
    uiBackgroundExtraDark = Gray900,
    playButtonIcon = Gray600,
    persistentPlayBarIcon = Gray600,
    isDark = false,
    actionButtonBackground = Green600,
    secondaryButtonBackground = DownpourButtonSecondary,
    tertiaryButtonContent = Gray700,
    error = Red200,
    lightBrown = LightBrown,
    darkBrown = DarkBrown
)
