/*
 * Wraps the material Switch so that the checked thumb and track use the theme's primary colour and
 * both unchecked parts share one fixed grey; onCheckedChange, including null, is passed straight
 * through to Switch.
 */
@file:JvmName("SwitchKt")

package com.dorvevia.ui.components.widgets

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dorvevia.ui.theme.DownpourTheme

@Composable
fun BSASwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = SwitchDefaults.colors(
            checkedThumbColor = DownpourTheme.colors.primary,
            checkedTrackColor = DownpourTheme.colors.primary,
            uncheckedThumbColor = Color(0xFF919191),
            uncheckedTrackColor = Color(0xFF919191),
        ),
    )
}
