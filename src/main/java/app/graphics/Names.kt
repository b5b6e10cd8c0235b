// Obfuscated names of androidx.compose.ui.graphics 1.7.6 that the decompiled code imports from here
// (the same class as f1.r0_2).
package app.graphics

typealias r0_2 = androidx.compose.ui.graphics.SolidColor
