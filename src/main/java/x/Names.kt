// Obfuscated names of androidx.compose.foundation.layout 1.7.6 that the decompiled code uses.
package x

typealias a0_2 = androidx.compose.foundation.layout.ColumnScope
typealias g1_2 = androidx.compose.foundation.layout.RowScope
typealias z0_2 = androidx.compose.foundation.layout.PaddingValues
