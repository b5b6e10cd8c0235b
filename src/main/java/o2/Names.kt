// Obfuscated names of androidx.compose.ui.unit 1.7.6 that the decompiled code uses.
package o2

typealias a_2 = androidx.compose.ui.unit.Constraints
typealias b_2 = androidx.compose.ui.unit.Density
typealias i_2 = androidx.compose.ui.unit.IntOffset
typealias k_2 = androidx.compose.ui.unit.IntSize
typealias l_2 = androidx.compose.ui.unit.LayoutDirection
typealias p_2 = androidx.compose.ui.unit.Velocity
