// Obfuscated names of androidx.compose.material 1.7.6 that the decompiled code imports from here.
package app.transform2

typealias k7_2 = androidx.compose.material.SnackbarHostState
typealias c1_2 = androidx.compose.material.ButtonColors
typealias BottomSheetHostState = androidx.compose.material.SnackbarHostState
