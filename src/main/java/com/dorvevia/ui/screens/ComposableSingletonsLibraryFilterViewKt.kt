/*
 * Shared composable that draws LibraryFilterView for one fixed LibraryFilters value built from
 * literal arguments.
 */
package com.dorvevia.ui.screens

import androidx.compose.runtime.Composable
import app.library.LibraryFilters

object ComposableSingletonsLibraryFilterViewKt {
  internal val lambda1: @Composable () -> Unit = {
    LibraryFilterView(
      LibraryFilters(false, null, null, null, false, null, 255)
    )
  }
}
