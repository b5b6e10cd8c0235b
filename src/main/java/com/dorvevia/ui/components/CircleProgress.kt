package com.dorvevia.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * A pie that fills clockwise from the top with progress, inside a thin ring of the same color.
 */
@Composable
fun CircleProgressIndicator(
    modifier: Modifier = Modifier,
    progressIn: Float = 0f,
    color: Color,
) {
    // One full turn per unit of progress, e.g. 0.4 gives a sweep of 144.
    val sweep = 360f * progressIn
    // Rebuild the draw block only when the color or the sweep changed
    val draw: DrawScope.() -> Unit = remember(color, sweep) {
        {
            // The arc starts at -90, so the sweep is measured from that angle.
            drawArc(color, -90f, sweep, true)
            drawCircle(color, style = Stroke(width = 3f))
        }
    }
    Canvas(modifier, draw)
}

@Preview
@Composable
fun CircleProgressIndicatorPreview() {
    CircleProgressIndicator(
        Modifier.size(20.dp),
        0.4f,
        Color.White,
    )
}
