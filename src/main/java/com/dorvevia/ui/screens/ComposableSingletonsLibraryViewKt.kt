/*
 * Keeps two shared composable slots: a swipe-to-refresh indicator and a padded "Finished" label.
 * Both read their colors from DownpourTheme each time they compose, so they follow whichever theme
 * is active.
 */
package com.dorvevia.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.theme.DownpourTheme
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

object ComposableSingletonsLibraryViewKt {
  /**
   * The Dp argument, named headerAlpha, goes straight into refreshTriggerDistance. With scale =
   * true, the indicator grows as it is pulled. The primary theme color tints the spinner over the
   * ui background.
   */
  internal val lambda1: @Composable (SwipeRefreshState, Dp) -> Unit = {
      state: SwipeRefreshState, headerAlpha: Dp ->
    val background = DownpourTheme.colors.uiBackground
    val surface = DownpourTheme.colors.primary
    SwipeRefreshIndicator(
      state = state, refreshTriggerDistance = headerAlpha, scale = true,
      backgroundColor = background, contentColor = surface
    )
  }
  /**
   * Title-large text in the action-button background color, with 4 dp padding on every side.
   */
  internal val lambda2: @Composable () -> Unit = {
    val currentTextStyle = MaterialTheme.typography.titleLarge
    val color = DownpourTheme.colors.actionButtonBackground
    Text(text = "Finished", modifier = Modifier.padding(4.dp), color = color, style = currentTextStyle)
  }
}
