/*
 * Draws a themed radio button on a Canvas as an outline ring plus a filled dot whose radius
 * animates between zero and half the dot size as selected changes. Sizes and timing come from
 * RadioButtonProperties, normally built by defaultRadioButtonProperties. Clicks and the ripple are
 * wired in only when onClick is non-null.
 */
@file:JvmName("RadioButtonKt")

// rememberRipple is deprecated at ERROR level in material 1.7; kept as is for the same ripple.
@file:Suppress("DEPRECATION_ERROR")

package com.dorvevia.ui.components.widgets

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.theme.DownpourTheme

@Composable
fun BSARadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = DownpourTheme.colors.primary,
        unselectedColor = DownpourTheme.colors.border,
    ),
    properties: RadioButtonProperties = defaultRadioButtonProperties(),
) {
    // The target is half the dot size: with defaults, 9.6dp gives 4.8dp when selected, reached
    // from 0 over animationDuration (100 ms).
    val dotRadius by animateDpAsState(
        targetValue = if (selected) {
            properties.buttonDotSize / 2
        } else {
            0.0.dp
        },
        animationSpec = tween(durationMillis = properties.animationDuration),
    )
    val radioColor by colors.radioColor(enabled, selected)

    // With a null onClick, no selectable or ripple is added, so the button takes no clicks and
    // only shows its state.
    val selectableModifier = if (onClick != null) {
        Modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = rememberRipple(
                bounded = false,
                radius = properties.buttonRippleRadius,
            ),
            enabled = enabled,
            role = Role.RadioButton,
            onClick = onClick,
        )
    } else {
        Modifier
    }
    // selectable comes before padding and size, so the click area includes the padding: 16dp plus
    // 2dp on each side gives 20dp with defaults.
    Canvas(
        modifier.then(selectableModifier).wrapContentHeight(Alignment.CenterVertically)
            .padding(properties.buttonPadding).size(properties.buttonSize),
    ) {
        // Draw the radio button
        val strokeWidth = properties.strokeWidth.toPx()
        // The stroke is centred on the path, so the radius loses half the stroke width to keep the
        // outer edge inside the canvas: 8dp - 1dp = 7dp with defaults.
        drawCircle(
            color = radioColor,
            radius = properties.radius.toPx() - strokeWidth / 2,
            style = Stroke(strokeWidth),
        )
        if (dotRadius > 0.dp) {
            // Skipped at zero so an unselected button draws only the ring; the dot also loses half
            // the stroke width, 4.8dp - 1dp = 3.8dp.
            drawCircle(
                radioColor,
                dotRadius.toPx() - strokeWidth / 2,
                style = Fill,
            )
        }
    }
}

@Preview(name = "Selected Radio Button")
@Composable
fun MyRadioButtonPreview() {
    DownpourTheme {
        var selectedValue by remember { mutableStateOf(true) }
        BSARadioButton(selected = selectedValue, onClick = { selectedValue = !selectedValue })
    }
}

/**
 * radius and dotSize follow buttonSize unless given, so buttonSize 20dp yields radius 10dp and dot
 * 12dp; dotSize is passed on as buttonDotSize.
 */
fun defaultRadioButtonProperties(
    animationDuration: Int = 100,
    buttonRippleRadius: Dp = 24.dp,
    buttonPadding: Dp = 2.dp,
    buttonSize: Dp = 16.dp,
    radius: Dp = buttonSize / 2,
    dotSize: Dp = (buttonSize.value * 0.6).dp,
    strokeWidth: Dp = 2.dp,
) = RadioButtonProperties(
    animationDuration,
    buttonRippleRadius,
    buttonPadding,
    buttonSize,
    radius,
    dotSize,
    strokeWidth,
)
