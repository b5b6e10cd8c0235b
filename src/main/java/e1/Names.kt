// Obfuscated names of androidx.compose.ui.geometry 1.7.6 that the decompiled code uses.
package e1

typealias c_2 = androidx.compose.ui.geometry.Offset
typealias f_2 = androidx.compose.ui.geometry.Size
