// Obfuscated names of androidx.compose.ui.graphics 1.7.6 that the decompiled code imports from here
// (the same classes as f1.s_2 and f1.r0_2).
package app.graphics

typealias s_2 = androidx.compose.ui.graphics.Color
typealias r0_2 = androidx.compose.ui.graphics.SolidColor
typealias q_2 = androidx.compose.ui.graphics.Canvas
