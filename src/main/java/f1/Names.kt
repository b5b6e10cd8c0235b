// Obfuscated names of androidx.compose.ui.graphics 1.7.6 that the decompiled code uses.
package f1

typealias m0_2 = androidx.compose.ui.graphics.GraphicsLayerScope
typealias r0_2 = androidx.compose.ui.graphics.SolidColor
typealias o0_2 = androidx.compose.ui.graphics.Shadow
typealias t0_2 = androidx.compose.ui.graphics.TransformOrigin
