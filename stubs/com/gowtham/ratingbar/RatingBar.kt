// Stand-in for com.gowtham.ratingbar (compose-ratingbar), which is not served here: a small working
// RatingBar composable with the members the app calls (value, style Fill, stepSize, size,
// spaceBetween, onValueChange, onRatingChanged). Written from the app's call sites.
package com.gowtham.ratingbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** How a tap is rounded: to whole stars or to half stars. */
sealed class StepSize {
    object ONE : StepSize()
    object HALF : StepSize()
}

/** How stars are drawn. Fill: filled stars, the rated part in activeColor, the rest in inActiveColor. */
sealed class RatingBarStyle {
    data class Fill(
        val activeColor: Color = Color(0xFFFFC700),
        val inActiveColor: Color = Color(0x66FFC700),
    ) : RatingBarStyle()
}

/**
 * A row of numOfStars stars showing value (0..numOfStars). A tap sets the value under the finger,
 * rounded up to stepSize, and reports it to onValueChange and then onRatingChanged. With
 * isIndicator the bar only shows the value.
 */
@Composable
fun RatingBar(
    value: Float,
    modifier: Modifier = Modifier,
    numOfStars: Int = 5,
    size: Dp = 32.dp,
    spaceBetween: Dp = 6.dp,
    isIndicator: Boolean = false,
    stepSize: StepSize = StepSize.ONE,
    style: RatingBarStyle = RatingBarStyle.Fill(),
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit,
) {
    val fill = style as RatingBarStyle.Fill
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    val currentOnRatingChanged by rememberUpdatedState(onRatingChanged)
    Row(modifier = modifier) {
        for (index in 0 until numOfStars) {
            if (index > 0) Spacer(Modifier.width(spaceBetween))
            val part = (value - index).coerceIn(0f, 1f)
            var starModifier = Modifier.size(size)
            if (!isIndicator) {
                starModifier = starModifier.pointerInput(index, stepSize) {
                    detectTapGestures { offset ->
                        val fraction = (offset.x / this.size.width).coerceIn(0f, 1f)
                        val rounded = when (stepSize) {
                            StepSize.ONE -> 1f
                            StepSize.HALF -> if (fraction <= 0.5f) 0.5f else 1f
                        }
                        val newValue = index + rounded
                        currentOnValueChange(newValue)
                        currentOnRatingChanged(newValue)
                    }
                }
            }
            Canvas(starModifier) {
                val star = starPath(this.size.width, this.size.height)
                drawPath(star, fill.inActiveColor)
                if (part > 0f) {
                    clipRect(right = this.size.width * part) {
                        drawPath(star, fill.activeColor)
                    }
                }
            }
        }
    }
}

/** A five-pointed star inside a width x height box. */
private fun starPath(width: Float, height: Float): Path {
    val radius = min(width, height) / 2f
    val inner = radius * 0.4f
    val center = Offset(width / 2f, height / 2f)
    val path = Path()
    for (point in 0 until 10) {
        val r = if (point % 2 == 0) radius else inner
        val angle = -PI / 2 + point * PI / 5
        val x = center.x + (r * cos(angle)).toFloat()
        val y = center.y + (r * sin(angle)).toFloat()
        if (point == 0) path.moveTo(x, y) else path.lineTo(x, y)
    }
    path.close()
    return path
}
