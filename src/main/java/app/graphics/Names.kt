// Obfuscated names of androidx.compose.ui.graphics 1.7.6 that the decompiled code imports from here
// (the same classes as Color and f1.r0_2).
package app.graphics

import androidx.compose.ui.graphics.Color

typealias r0_2 = androidx.compose.ui.graphics.SolidColor
