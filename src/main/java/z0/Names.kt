// Obfuscated names of androidx.compose.ui 1.7.6 that the decompiled code uses.
package z0

typealias o_2 = androidx.compose.ui.Modifier
typealias l_2 = androidx.compose.ui.Modifier.Companion
typealias d_2 = androidx.compose.ui.Alignment
typealias a_2 = androidx.compose.ui.Alignment.Companion
