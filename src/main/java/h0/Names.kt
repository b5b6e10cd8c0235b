// Obfuscated names of androidx.compose.material 1.7.6 that the decompiled code uses.
package h0

typealias c1_2 = androidx.compose.material.ButtonColors
typealias k7_2 = androidx.compose.material.SnackbarHostState
