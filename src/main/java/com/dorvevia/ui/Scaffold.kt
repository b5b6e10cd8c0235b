/*
 * Holds a k7_2 as a composition local that composables must provide before any descendant reads
 * it.
 */
package com.dorvevia.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

import app.transform2.k7_2

val LocalSnackbarHostState: ProvidableCompositionLocal<k7_2> = compositionLocalOf {
    // Reading the local without a provider above it in the tree throws here.
    throw IllegalStateException("Acme Scaffold snackbar no provied")
}
