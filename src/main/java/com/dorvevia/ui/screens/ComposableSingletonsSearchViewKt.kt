/*
 * Keeps four shared composables for search: an active search bar with inert callbacks, an empty
 * slot, a back-arrow icon and a clear-text icon. Both icons take the theme's inverse text color as
 * their tint.
 */
package com.dorvevia.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import com.dorvevia.ui.theme.DownpourTheme

object ComposableSingletonsSearchViewKt {
  /**
   * The focus requester and callbacks are remembered, so recompositions pass the same instances.
   * The query is rebuilt empty each time, and typing changes nothing because onQueryChange ignores
   * its argument.
   */
  internal val lambda1: @Composable () -> Unit = {
    val focusRequester = remember { FocusRequester() }
    val searchQuery = TextFieldValue("")
    val onQueryChange = remember { { _: TextFieldValue -> } }
    val onSearchAction = remember { { println("Search") } }
    SearchViewSearchBarActive(
      onQueryChange,
      focusRequester,
      searchQuery,
      onSearchAction
    )
  }
  internal val lambda2: @Composable () -> Unit = {
  }
  internal val lambda3: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Filled.ArrowBack,
      contentDescription = "Back",
      tint = DownpourTheme.colors.textInverse
    )
  }
  /**
   * Same inverse tint as the back arrow, but at 0.6 alpha to dim the clear icon.
   */
  internal val lambda4: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Close,
      contentDescription = "Clear Text Field",
      tint = DownpourTheme.colors
        .textInverse.copy(alpha = 0.6f)
    )
  }
}
