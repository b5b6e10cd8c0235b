/*
 * Shared composable that accepts a carousel book and draws nothing; it serves as the chapter-count
 * click handler.
 */
package com.dorvevia.ui.screens

import androidx.compose.runtime.Composable
import app.model.CategoryCarouselBook

object ComposableSingletonsBrowsViewKt {
  internal val lambda1: @Composable (CategoryCarouselBook) -> Unit = {
  }
}
