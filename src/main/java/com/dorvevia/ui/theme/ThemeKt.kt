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
import app.graphics.s_2

// There is no fallback palette: reading it outside ProvidesMyApplicationTheme fails.
internal val LocalMyApplicationColors = staticCompositionLocalOf<DownpourColors> {
    error("No MyAppTheme provided")
}

@Composable
fun DownpourTheme(
    colors: DownpourColors = getLightColors(),
    buttonColors: DownpourButtonColors = DownpourButtonColors(),
    buttonGradient: Boolean = false,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The app locals wrap MaterialTheme, so they are readable both inside content and inside
    // MaterialTheme itself.
    ProvidesMyApplicationTheme(colors, buttonColors, buttonGradient) {
        // darkTheme only sets isLight on the Material colors; the app palette still defaults to
        // getLightColors() whatever darkTheme is.
        MaterialTheme(
            colors = debugColors(darkTheme),
            typography = Typography,
            shapes = Shapes,
            content = content
        )
    }
}

/**
 * Content that reads LocalMyApplicationColors must run inside this provider, or the lookup fails.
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

    // The same remembered palette instance is provided on every recomposition, so color changes
    // reach readers through update() rather than through a newly provided value.
    CompositionLocalProvider(
        LocalMyApplicationColors provides colorPalette,
        LocalMyApplicationButtonColors provides buttonColors,
        LocalMyApplicationButtonGradient provides buttonGradient,
        content = content
    )
}

/**
 * Every Material color slot gets the same value, so any component that reads MaterialTheme.colors
 * instead of LocalMyApplicationColors shows that single color.
 */
fun debugColors(
    darkTheme: Boolean,
    debugColor: Color = s_2.f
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
 * Holds the same values as getCompatDarkColors; changing one palette does not change the other.
 */
fun getDarkColors() = DownpourColors(
    primary = DownpourPrimary,
    primaryVariant = DownpourAccent,
    secondaryVariant = Gray500,
    background = Gray200,
    bottomNavigation = Gray400,
    bottomNavigationSelected = Gray200,
    bottomNavigationUnselected = Gray500,
    textPrimary = DownpourPrimary,
    textHelp = Gray500,
    link = Yellow200,
    divider = Gray600,
    surface = Gray700,
    surfaceStroke = Gray700,
    card = Gray700,
    selectionHandle = Gray900,
    selectionBackground = Gray600,
    placeholderLine = Gray300,
    isDark = true,
    error = Green600,
    secondaryButton = DownpourButtonSecondary,
    secondaryButtonText = Gray700,
    errorTransparent = Red200,
    lightBrown = LightBrown,
    darkBrown = DarkBrown
)

/**
 * Surface and surfaceStroke come from s_2.c here, while the dark palettes use Gray700 for both.
 */
fun getLightColors() = DownpourColors(
    primary = DownpourPrimary,
    primaryVariant = DownpourAccent,
    secondaryVariant = Gray500,
    background = Gray700,
    bottomNavigation = Gray500,
    bottomNavigationSelected = Gray200,
    bottomNavigationUnselected = Gray400,
    textPrimary = DownpourPrimary,
    textHelp = Gray300,
    link = Yellow200,
    divider = Gray200,
    surface = s_2.c,
    surfaceStroke = s_2.c,
    card = Gray700,
    selectionHandle = Gray900,
    selectionBackground = Gray600,
    placeholderLine = Gray600,
    isDark = false,
    error = Green600,
    secondaryButton = DownpourButtonSecondary,
    errorTransparent = Red200,
    lightBrown = LightBrown,
    darkBrown = DarkBrown,
    secondaryButtonText = Gray700
)

fun getCompatDarkColors() = DownpourColors(
    primary = DownpourPrimary,
    primaryVariant = DownpourAccent,
    secondaryVariant = Gray500,
    background = Gray200,
    bottomNavigation = Gray400,
    bottomNavigationSelected = Gray200,
    bottomNavigationUnselected = Gray500,
    textPrimary = DownpourPrimary,
    textHelp = Gray500,
    link = Yellow200,
    divider = Gray600,
    surface = Gray700,
    surfaceStroke = Gray700,
    card = Gray700,
    selectionHandle = Gray900,
    selectionBackground = Gray600,
    placeholderLine = Gray300,
    error = Green600,
    isDark = true,
    secondaryButton = DownpourButtonSecondary,
    secondaryButtonText = Gray700,
    errorTransparent = Red200,
    lightBrown = LightBrown,
    darkBrown = DarkBrown

)

/**
 * Holds the same values as getLightColors, with the arguments in a different order.
 */
fun getCompatLightColors() = DownpourColors(
    primary = DownpourPrimary,
    primaryVariant = DownpourAccent,
    secondaryVariant = Gray500,
    background = Gray700,
    bottomNavigation = Gray500,
    bottomNavigationSelected = Gray200,
    bottomNavigationUnselected = Gray400,
    textPrimary = DownpourPrimary,
    textHelp = Gray300,
    link = Yellow200,
    divider = Gray200,
    surface = s_2.c,
    surfaceStroke = s_2.c,
    card = Gray700,
    selectionHandle = Gray900,
    selectionBackground = Gray600,
    placeholderLine = Gray600,
    isDark = false,
    error = Green600,
    secondaryButton = DownpourButtonSecondary,
    secondaryButtonText = Gray700,
    errorTransparent = Red200,
    lightBrown = LightBrown,
    darkBrown = DarkBrown
)
