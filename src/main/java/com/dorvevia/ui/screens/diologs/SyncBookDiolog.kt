/*
 * Asks whether to move playback to a position recorded on another device, showing that device's
 * name, the track number and the target time. YES runs onYesClick, while NO and any outside
 * dismissal both run onDismiss. The dialog does not hide itself, so the caller must stop showing
 * it from those callbacks.
 */
package com.dorvevia.ui.screens.diologs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.components.core.BSADialogButton
import com.dorvevia.ui.components.dialog.AlertMessage
import com.dorvevia.ui.theme.DownpourTheme
import app.playback2.PlayTime
import app.playback2.TimeFormat

@Composable
fun SyncBookDialog(
    trackIndex: Int,
    deviceName: String,
    newPlayTime: PlayTime,
    onDismiss: () -> Unit,
    onYesClick: () -> Unit
) {
    // The target time is formatted with HHMMSS, and trackIndex is printed exactly as passed, with
    // no offset applied.
    AlertDialog(
        modifier = Modifier.shadow(4.dp),
        title = {
            Text(
                text = "Would you like to sync you books progress?",
                textAlign = TextAlign.Center,
                color = DownpourTheme.colors.textPrimary
            )
        },
        confirmButton = {
            BSADialogButton(onClick = onYesClick, buttonText = "YES", isPrimary = true)
        },
        dismissButton = {
            BSADialogButton(onClick = onDismiss, buttonText = "NO", isPrimary = false)
        },
        onDismissRequest = onDismiss,
        text = {
            AlertMessage(
                message = "You were last listening to Track $trackIndex on $deviceName. " +
                        "Would you like to sync to ${
                            newPlayTime.format(
                                TimeFormat.HHMMSS
                            )
                        }"
            )
        },
        backgroundColor = DownpourTheme.colors.uiBackground
    )
}
