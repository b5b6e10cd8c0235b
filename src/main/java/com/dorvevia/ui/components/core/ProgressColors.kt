/*
 * Pairs a progress bar's foreground color with its track color.
 */
package com.dorvevia.ui.components.core

import androidx.compose.ui.graphics.Color

data class ProgressColors(val color: Color, val backgroundColor: Color)
