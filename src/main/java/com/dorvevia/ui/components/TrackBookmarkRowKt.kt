/*
 * Draws one full-width list row that reports taps and long presses and tints itself when selected.
 * The generic overload reads the item's selected state and wraps the callbacks to pass the item's
 * payload, then hands off to the Boolean overload. That overload handles gestures, layout, the
 * overlay and the divider.
 */
package com.dorvevia.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.theme.DownpourTheme
import app.selection.SelectableItem

/**
 * If no long-press callback is given, a long press runs the same action as a tap.
 */
@Composable
public fun <D : SelectableItem<T>, T> TrackOrBookmarkRow(
  selectableItem: D,
  onTap: (T) -> Unit,
  onLongPress: (T) -> Unit = onTap,
  modifier: Modifier = Modifier,
  rowContent: @Composable RowScope.(T) -> Unit,
) {
  val itemSelected by selectableItem.selected.collectAsState()
  // Keyed on the callback and item, so the same lambda survives recomposition; this keeps the
  // pointerInput keys stable, since a new key restarts gesture detection.
  val tapAction: () -> Unit =
    remember(onTap, selectableItem) {
      { onTap(selectableItem.item) }
    }
  val longPressAction: () -> Unit =
    remember(onLongPress, selectableItem) {
      { onLongPress(selectableItem.item) }
    }
  TrackOrBookmarkRow(
    selected = itemSelected,
    onTap = tapAction,
    onLongPress = longPressAction,
    modifier = modifier,
  ) {
    rowContent(selectableItem.item)
  }
}

@Composable
public fun TrackOrBookmarkRow(
  selected: Boolean,
  onTap: () -> Unit,
  onLongPress: () -> Unit,
  modifier: Modifier = Modifier,
  rowContent: @Composable RowScope.() -> Unit,
) {
  Box(
    modifier = modifier
      .fillMaxWidth()
      .pointerInput(onTap, onLongPress) {
        detectTapGestures(
          onTap = { onTap() },
          onLongPress = { onLongPress() }
        )
      }
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 10.dp, vertical = 14.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      rowContent()
    }
    // Translucent overlay marking the row as selected
    if (selected) {
      // matchParentSize covers exactly the area the Row measured without changing the Box's own
      // size.
      Box(
        modifier = Modifier
          .matchParentSize()
          .alpha(0.6f)
          .background(DownpourTheme.colors.primary)
      )
    }
    // Drawn last, so it paints over the content and the selected overlay.
    Divider(
      color = DownpourTheme.colors.border,
      thickness = 0.5.dp
    )
  }
}
