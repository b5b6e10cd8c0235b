/*
 * Draws a bar of fixed height that shows a title and subtitle between an optional leading slot and
 * a trailing play/pause icon button, with colors taken from DownpourTheme. The caller owns
 * playback state: it passes in the icon resource and the click callback, and the bar only shows
 * the icon and forwards clicks. Two previews render the bar in light and dark themes with a queue
 * button in the leading slot.
 */
package com.dorvevia.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.unlimited.R

/**
 * playIconRes defaults to the pause drawable, so a caller must pass a different resource for the
 * icon to reflect another playback state.
 */
@Composable
fun PersistentPlayBar(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    leftAction: @Composable () -> Unit = {},
    @DrawableRes playIconRes: Int = R.drawable.ic_nowplaying_pause,
    onClickPlayPause: () -> Unit = {}
) {
    val colors = DownpourTheme.colors

    // The height is fixed at 44dp. Size modifiers on children such as leftAction are held within
    // that height, so they can end up smaller than the size they ask for.
    Row(
        modifier = modifier
            .height(44.dp)
            .fillMaxWidth()
            .background(
                color = colors.uiBackground
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // leftAction has no weight, so it is measured first at its own width. The width left over
        // is split 8 to 1.2 between the text column and the button: with 300dp left, the column
        // gets about 260.9dp and the button about 39.1dp.
        leftAction()
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 4.dp)
                .weight(8f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both texts are limited to one line and end in an ellipsis, so long titles are cut
            // off instead of wrapping inside the short bar.
            Text(
                text = title,
                style = MaterialTheme.typography.subtitle1,
                color = colors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Text(
                text = subtitle,
                style = MaterialTheme.typography.subtitle2,
                color = colors.textSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // The padding sits inside the button's weighted share of the width, so it reduces the
        // space left for the icon.
        IconButton(
            onClick = { onClickPlayPause() },
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                .weight(1.2f)
        ) {
            Icon(
                painter = painterResource(id = playIconRes),
                contentDescription = "play / pause button",
                tint = colors.persistentPlayBarIcon
            )
        }
    }
}

/**
 * The light preview wraps the bar in a Column and uses the ic_view_queue drawable for its leading
 * button.
 */
@Preview(showBackground = true)
@Composable
fun PersistentPlayBarPreview() {
    DownpourTheme(darkTheme = false) {
        Column {
            PersistentPlayBar(
                modifier = Modifier.fillMaxWidth(),
                title = "Kind Of Blue",
                subtitle = "Miles Davis.",
                leftAction = {
                    IconButton(
                        onClick = { },
                        modifier = Modifier
                            .size(80.dp)
                            .padding(16.dp)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_view_queue),
                            contentDescription = "queue button",
                            tint = DownpourTheme.colors.iconSecondary,
                            modifier = Modifier.size(32.dp)
                        )
                    }
                },
                onClickPlayPause = { },
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PersistentPlayBarPreviewDarkTheme() {
    // The dark preview places the bar directly in the theme and uses the ic_queue drawable
    // instead.
    DownpourTheme(darkTheme = true) {
        PersistentPlayBar(
            modifier = Modifier.fillMaxWidth(),
            title = "Kind Of Blue",
            subtitle = "Miles Davis.",
            leftAction = {
                IconButton(
                    onClick = { },
                    modifier = Modifier
                        .size(80.dp)
                        .padding(16.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_queue),
                        contentDescription = "queue button",
                        tint = DownpourTheme.colors.iconSecondary,
                        modifier = Modifier.size(32.dp)
                    )
                }
            },
            onClickPlayPause = { },
        )
    }
}
