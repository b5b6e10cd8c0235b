// Obfuscated names of androidx.compose.ui.text 1.7.6 that the decompiled code uses.
package b2

typealias d0_2 = androidx.compose.ui.text.TextRange
typealias c0_2 = androidx.compose.ui.text.TextLayoutResult
typealias b0_2 = androidx.compose.ui.text.TextLayoutInput
