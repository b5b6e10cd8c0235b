/*
 * Declares the app's fixed, fully opaque colours as top-level Compose Color constants, each
 * written as a 32-bit ARGB literal.
 */
@file:JvmName("ColorKt")

package com.dorvevia.ui.theme

import androidx.compose.ui.graphics.Color

val Blue300: Color = Color(0xFF02B2E7)
val Orange200: Color = Color(0xFFFF6000)
val Red200: Color = Color(0xFFD21D05)
val Yellow200: Color = Color(0xFFFBB215)
val Green600: Color = Color(0xFF6FC315)
val Gray900: Color = Color(0xFF16191A)
val Gray700: Color = Color(0xFF2C3033)
val Gray600: Color = Color(0xFF373C3E)
val Gray500: Color = Color(0xFF777E80)
val Gray400: Color = Color(0xFFABB2B3)
val Gray300: Color = Color(0xFFD3D8D9)
val Gray200: Color = Color(0xFFEDF2F3)
/**
 * These themed names repeat the values of plain swatches above (Blue300, Orange200), but each is
 * its own constant, so changing one leaves the others as they are.
 */
val DownpourAccent: Color = Color(0xFF02B2E7)
val DownpourPrimary: Color = Color(0xFF02B2E7)
val DownpourButtonSecondary: Color = Color(0xFFFF6000)
val LightBrown: Color = Color(0xFFB3988F)
val DarkBrown: Color = Color(0xFF775648)
val UnlimitedAccent: Color = Color(0xFFD88D00)
val UnlimitedPrimary: Color = Color(0xFF02B2E7)
val UnlimitedButtonSecondary: Color = Color(0xFFFF6000)
val UnlimitedRed200: Color = Color(0xFFEF432D)
val UnlimitedGray700: Color = Color(0xFF0F2044)
