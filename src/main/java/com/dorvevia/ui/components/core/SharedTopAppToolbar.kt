package com.dorvevia.ui.components.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import com.dorvevia.ui.theme.DownpourTheme

/** The shared application header (toolbar) displayed across the top of the app's screens.  The
 * platform-appropriate leading (back button) and trailing content composables may be passed in
 *
 * @param title The title of the screen
 * @param leadingContentEnabled Whether or not the leading icon should be displayed
 * @param backIcon The content composable for the leading icon
 * @param trailingActionContentComposable The content composable for the trailing content
 * @param onBackClick Called when the leading icon is clicked, if not null
 */
@Composable
public fun TopAppToolbar(
    title: String,
    leadingContentEnabled: Boolean = false,
    backIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    },
    trailingActionContentComposable: @Composable RowScope.() -> Unit = {},
    onBackClick: (() -> Unit)? = null,
) = TopAppBar(
    backgroundColor = DownpourTheme.colors.uiBackgroundDark,
    title = {
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = DownpourTheme.colors.textInverse,
            style = MaterialTheme.typography.h5,
        )
    },
    navigationIcon =
        if (leadingContentEnabled) {
            {
                // The button shows only when leadingContentEnabled is true. With a null
                // onBackClick it still renders and accepts taps, but a tap does nothing.
                IconButton(onClick = { onBackClick?.invoke() ?: Unit }) {
                    // A custom backIcon replaces the default arrow but is still drawn inside the
                    // IconButton, which supplies the touch target and click handling.
                    backIcon()
                }
            }
        } else null,
    actions = trailingActionContentComposable,
)
