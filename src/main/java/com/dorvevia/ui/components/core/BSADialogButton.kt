/*
 * Draws a flat Material button for dialogs whose label colour depends on whether it is the primary
 * action, with an optional test tag passed to the modifier.
 */
package com.dorvevia.ui.components.core

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import resources.LocalVectorResources as LocalThemeProvider

@Composable
fun BSADialogButton(
    onClick: () -> Unit,
    buttonText: String,
    isPrimary: Boolean,
    testTag: String? = null,
) {
    // Default, pressed and disabled elevations are all zero, so the button shows no shadow in any
    // state.
    val elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp)
    // Primary buttons use the theme's primary color, the others its primary text color
    val contentColor = if (isPrimary) {
        LocalThemeProvider.current.theme.colors.primary
    } else {
        LocalThemeProvider.current.theme.colors.textPrimary
    }
    // With textButtonColors the background defaults to transparent, so only the label colour tells
    // primary and secondary buttons apart.
    Button(
        onClick = onClick,
        modifier = Modifier.modifyIfNotNull(testTag) { this.testTag(it) },
        elevation = elevation,
        colors = ButtonDefaults.textButtonColors(contentColor = contentColor),
    ) {
        // Colour comes from the button's contentColor.
        Text(text = buttonText, style = MaterialTheme.typography.button)
    }
}
