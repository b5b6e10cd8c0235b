/*
 * Defines the Mute font family from four bundled faces: regular and semibold, each in upright and
 * italic. It also builds a Material Typography whose thirteen text styles all use Mute. Sizes run
 * from 60sp for h1 down to 12sp for the smallest styles. getTypography exposes the private
 * instance to other code.
 */
package com.dorvevia.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dorvevia.unlimited.R

/**
 * Only Normal and SemiBold weights are registered here. The Light, Medium and Bold weights
 * requested below are resolved by Compose font matching onto one of these four faces, so adding a
 * style with a new weight does not add a new face.
 */
private val Mute = FontFamily(
    Font(R.font.mute_regular, FontWeight.Normal, FontStyle.Normal),
    Font(R.font.mute_regularitalic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.mute_semibold, FontWeight.SemiBold, FontStyle.Normal),
    Font(R.font.mute_semibolditalic, FontWeight.SemiBold, FontStyle.Italic)

)
/**
 * Line heights are set well above font sizes; for example, h1 is 60sp text on a 117sp line, almost
 * double. The large headings use negative letter spacing (h1 -1.5sp, h2 -0.5sp) to tighten wide
 * glyphs, while button uses 1.25sp to spread its letters.
 */
private val Typography = Typography(
    h1 = TextStyle(
        fontFamily = Mute,
        fontWeight = FontWeight.Light,
        fontSize = 60.sp,
        letterSpacing = (-1.5).sp,
        lineHeight = 117.sp,
    ),
    h2 = TextStyle(
        fontFamily = Mute,
        fontWeight = FontWeight.Light,
        fontSize = 48.sp,
        letterSpacing = (-0.5).sp,
        lineHeight = 73.sp,
    ),
    h3 = TextStyle(
        fontFamily = Mute,
        fontWeight = FontWeight.Normal,
        fontSize = 30.sp,
        lineHeight = 59.sp,
    ),
    h4 = TextStyle(
        fontFamily = Mute,
        fontWeight = FontWeight.Normal,
        fontSize = 22.sp,
        lineHeight = 37.sp,
    ),
    h5 = TextStyle(
        fontFamily = Mute,
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
        lineHeight = 29.sp,
    ),
    h6 = TextStyle(
        fontFamily = Mute,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
    ),
    subtitle1 = TextStyle(
        fontFamily = Mute,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        letterSpacing = 0.15.sp,
        lineHeight = 24.sp,
    ),
    subtitle2 = TextStyle(
        fontFamily = Mute,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        letterSpacing = 0.1.sp,
        lineHeight = 14.sp,
    ),
    body1 = TextStyle(
        fontFamily = Mute,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        letterSpacing = 0.15.sp,
        lineHeight = 28.sp,
    ),
    body2 = TextStyle(
        fontFamily = Mute,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        letterSpacing = 0.25.sp,
        lineHeight = 20.sp,
    ),
    button = TextStyle(
        fontFamily = Mute,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        letterSpacing = 1.25.sp,
        lineHeight = 16.sp,
    ),
    caption = TextStyle(
        fontFamily = Mute,
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        letterSpacing = 0.4.sp,
        lineHeight = 16.sp,
    ),
    overline = TextStyle(
        fontFamily = Mute,
        fontWeight = FontWeight.SemiBold,
        fontSize = 12.sp,
        letterSpacing = 1.sp,
        lineHeight = 16.sp,
    ),
)

/**
 * Returns the same file-level instance on each call, so callers share one Typography while the val
 * itself stays private to this file.
 */
fun getTypography() = Typography
