/*
 * Draws themed container boxes. BSACard only forwards to BSASurface, which paints the shadow,
 * optional border, background and clip on one Box and provides the content color to its children.
 * The background gets lighter with elevation: a white overlay from calculateForeground is blended
 * over the container color.
 */
package com.dorvevia.ui.components.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dorvevia.ui.theme.DownpourTheme
import kotlin.math.ln

/**
 * Differs from BSASurface only in its defaults, 4.dp elevation and the theme's extraSmall shape
 * instead of 0.dp and a rectangle.
 */
@Composable
fun BSACard(modifier: Modifier =  Modifier,
    elevation: Dp = 4.dp,
    shape: Shape = MaterialTheme.shapes.extraSmall,
    containerColor: Color = DownpourTheme.colors.uiBackground,
    border: BorderStroke? = null,
    contentColor: Color = DownpourTheme.colors.textPrimary,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit) {
    BSASurface(
        modifier = modifier,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        border = border,
        elevation = elevation,
        contentAlignment = contentAlignment,
        content = content
    )
}

@Composable
fun BSASurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    containerColor: Color = DownpourTheme.colors.uiBackground,
    contentColor: Color = DownpourTheme.colors.textPrimary,
    contentAlignment: Alignment = Alignment.TopStart,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // Order matters here. The shadow comes first with clip = false so it is not cut off, and
    // zIndex takes the elevation value so higher surfaces draw over siblings. The border wraps the
    // background, so it paints on top of it. Clip comes last so children stay inside the shape.
    Box(
        modifier =
            modifier
                .shadow(elevation, shape, clip = false)
                .zIndex(elevation.value)
                .let { if (border != null) it.border(border, shape) else it }
                .background(getBackgroundColorForElevation(containerColor, elevation), shape)
                .clip(shape),
        contentAlignment = contentAlignment
    ) {
        // Text and other children that leave their color unspecified read LocalContentColor, so
        // they pick up contentColor.
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            content = content
        )
    }
}

@Preview(showBackground = true)
@Composable
fun MyAppCardPreview() {
    DownpourTheme {
        BSACard(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Text("Card Title", style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(8.dp))
                Text("This is a card demo using your theme colors. It can be used for general content containers throughout the app.")
            }
        }
    }
}

// Overlay color whose alpha grows logarithmically with the elevation.
private fun calculateForeground(elevation: Dp): Color {
    // For 4.dp, ln(5) ≈ 1.61, times 4.5 ≈ 7.24, plus 2 gives 9.24, so alpha ≈ 0.092. For 8.dp,
    // alpha ≈ 0.119.
    val alpha = ((ln(elevation.value + 1) * 4.5f) + 2f) / 100f
    return Color.White.copy(alpha = alpha)
}

@Composable
private fun getBackgroundColorForElevation(
    containerColor: Color,
    elevation: Dp,
): Color {
    // Zero or negative elevation keeps the container color unchanged, avoiding the 0.02 alpha tint
    // the overlay would still add at zero.
    return if (elevation <= 0.dp) containerColor else containerColor.withElevation(elevation = elevation)
}

private fun Color.withElevation(elevation: Dp): Color {
    // An opaque receiver gives an opaque result, lightened by the overlay's alpha.
    return calculateForeground(elevation).compositeOver(this)
}
