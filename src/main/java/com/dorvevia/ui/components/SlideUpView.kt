/*
 * Builds a reveal effect in which a fixed panel sits behind the main content and is uncovered by
 * sliding the main content upward. The fade and the slide are both animated from isVisible, so
 * changing that one flag drives the whole transition. Layers stack in Box order: the hidden panel,
 * then the main content, then, only while visible, a touch-catching overlay that moves with the
 * main content.
 */
package com.dorvevia.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.theme.DownpourTheme

/**
 * bodyContentHeight is read as dp and sets both the hidden panel's height and how far the main
 * content travels, so the two always match.
 */
@Composable
fun SlideUpView(
    isVisible: Boolean,
    bodyContentHeight: Int = 380,
    scrimMaxAlpha: Float = 0.4f,
    onDismiss: () -> Unit = {},
    scrimBackgroundColor: Color = DownpourTheme.colors.uiBackground,
    bodyBackgroundColor: Color = DownpourTheme.colors.uiBackground,
    hidden: @Composable RowScope.() -> Unit,
    mainContent: @Composable RowScope.() -> Unit,
) {
    // Fades the main layer down to scrimMaxAlpha when shown and back to fully opaque when hidden;
    // with the defaults it goes from 1f to 0.4f.
    val alpha by animateFloatAsState(
        targetValue = if (isVisible) scrimMaxAlpha else 1f
    )

    // A negative y offset moves the layer upward; with 380 the main layer rises 380.dp, which
    // exactly exposes the panel.
    val bodyOffsetY by animateDpAsState(
        targetValue = if (isVisible) (-bodyContentHeight).dp else 0.dp
    )

    Box(Modifier.background(Color.Transparent)) {
        // Drawn first, so it stays beneath the main layer until that layer moves away.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(bodyContentHeight.dp)
                .background(bodyBackgroundColor),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            hidden()
        }

        Row(Modifier.offset(y = bodyOffsetY)
            .fillMaxSize()
            .alpha(alpha)
            .background(scrimBackgroundColor)) {
            mainContent()
        }

        if (isVisible) {
            // Uses the same bodyOffsetY as the main layer, so it covers the lifted content but
            // leaves the exposed panel strip free to receive taps.
            Box(Modifier.offset(y = bodyOffsetY)
                .fillMaxSize()
                .pointerInput(Unit) {
                    awaitPointerEventScope {
                        while (true) {
                            // Reading on the Initial pass handles the event before Main-pass
                            // handlers get it.
                            val event = awaitPointerEvent(pass = PointerEventPass.Initial)
                            // Only a Press dismisses; moves and releases are swallowed without
                            // calling onDismiss.
                            if (event.type == PointerEventType.Press) {
                                onDismiss()
                            }
                            // consume all events to prevent things below getting pressed.
                            event.changes.forEach { pointerInputChange ->
                                pointerInputChange.consume()
                            }
                        }
                    }
                }
                )
        }
    }
}

@Preview
@Composable
fun SlidUpViewPreview() {
    DownpourTheme {
        // Passes false, so the preview shows the resting state with the panel covered.
        SlideUpView(false, bodyContentHeight = 380, scrimMaxAlpha = 0.4f, onDismiss = { },
            scrimBackgroundColor = Color.White, bodyBackgroundColor = Color.Cyan,
            {
                Column(Modifier.fillMaxWidth().align(Alignment.CenterVertically)) {
                    Text("Content here that is hidden by default.")
                }
            },
            {
                Column(Modifier.fillMaxWidth().align(Alignment.CenterVertically)) {
                    Button(onClick = { }) { Text("Main Body content goes here.") }
                }
            }
        )
    }
}
