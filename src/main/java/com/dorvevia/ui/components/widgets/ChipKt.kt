/*
 * Draws a pill-shaped chip whose fill, text color and 1dp outline all switch on the enabled flag,
 * and adds two previews that show each state inside DownpourTheme. The outline color comes from
 * the theme primary color or Gray300, not from a parameter.
 */
package com.dorvevia.ui.components.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text

import androidx.compose.runtime.Composable

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.theme.Gray300

@Composable
fun BSAChip(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = DownpourTheme.colors.textSecondary,
    contentColor: Color = DownpourTheme.colors.textInverse,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = DownpourTheme.colors.primary,
    shape: Shape = CircleShape,
    innerPadding: Dp = 8.dp,
    onClick: (() -> Unit)? = null
) {
    // This is the Surface fill: borderColor (theme primary by default) when enabled, otherwise
    // backgroundColor (transparent by default).
    val borderColorModifier =
        if (enabled) { borderColor } else {
            backgroundColor
        }
    // The Text sets no color, so it takes this Surface content color: contentColor when enabled,
    // textColor otherwise.
    val textColorModifier = if (enabled) { contentColor } else { textColor }

    // The click handler is attached even when onClick is null, and a tap then invokes nothing.
    Surface(
        modifier = modifier.clickable { onClick?.invoke() },
        shape = shape,
        color = borderColorModifier,
        contentColor = textColorModifier,
        border = BorderStroke(
            width = 1.dp,
            color = if (enabled) DownpourTheme.colors.primary else Gray300
        )
    ) {
        // The text is inset on all sides by innerPadding, which is 8.dp by default.
        Text(
            text = text,
            modifier = Modifier.padding(innerPadding),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption
        )
    }
}

@Composable
@Preview(showBackground = true)
fun ChipPreviewEnabled() {
    DownpourTheme {
        // Shows the enabled state with a primary fill and border and inverse text.
        BSAChip(
            enabled = true,
            modifier = Modifier,
            text = "1.25x"
        )
    }
}

@Composable
@Preview(showBackground = true)
fun ChipPreviewDisabled() {
    DownpourTheme {
        // Shows the disabled state with a transparent fill, a Gray300 border and secondary text.
        BSAChip(
            enabled = false,
            modifier = Modifier,
            text = "2.25x"
        )
    }
}
