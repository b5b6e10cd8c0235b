package com.dorvevia.ui.components.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dorvevia.ui.components.core.BSADialogButton
import com.dorvevia.ui.components.core.modifyIfNotNull
import com.dorvevia.ui.components.widgets.BSARadioButton
import com.dorvevia.ui.theme.DownpourTheme

/**
 * Shows a dialog with [title] and the content of [view].
 * Dismissing the dialog also calls [onConfirm].
 * @param title The text to display in the dialog's title
 * @param confirmButtonText The text of the confirm button
 * @param view The view to display in the dialog
 */
@Composable
fun CustomViewDialog(
    title: String,
    confirmButtonText: String = "Ok",
    onConfirm: () -> Unit,
    view: @Composable () -> Unit
) {
    // Tapping outside or pressing back also calls onConfirm, so this dialog has no cancel path.
    // The button and a dismiss request behave the same.
    AlertDialog(
        onDismissRequest = { onConfirm() },
        confirmButton = {
            Button(
                onClick = { onConfirm() },
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                colors = ButtonDefaults.textButtonColors(contentColor = DownpourTheme.colors.primary)
            ) {
                Text(confirmButtonText, style = MaterialTheme.typography.button)
            }
        },
        modifier = Modifier.shadow(4.dp),
        title = {
            Text(
                text = title,
                color = DownpourTheme.colors.textPrimary,
                style = MaterialTheme.typography.h4
            )
        },
        text = { view() },
        backgroundColor = DownpourTheme.colors.uiBackground
    )
}

@Composable
fun CustomViewDialogWithDismiss(
    title: String,
    confirmButtonText: String = "Ok",
    dismissButtonText: String = "Cancel",
    confirmButtonTestTag: String? = null,
    dismissButtonTestTag: String? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    view: @Composable () -> Unit
) {
    // Both the dismiss button and a dismiss request, such as an outside tap or back, call
    // onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            BSADialogButton(onConfirm, confirmButtonText, true, confirmButtonTestTag)
        },
        modifier = Modifier.shadow(4.dp),
        dismissButton = {
            BSADialogButton(onDismiss, dismissButtonText, false, dismissButtonTestTag)
        },
        title = { AlertTitle(title) },
        text = { view() },
        backgroundColor = DownpourTheme.colors.uiBackground
    )
}

/**
 * Shows a dialog listing [items] as radio buttons.
 * @param title The text to display in the dialog's title
 * @param items list of SelectableOptions where you specify which is SelectableOption#isSelected
 * @param onConfirm called with the last clicked item (or null) when the dialog is confirmed
 * @param onClose called when the dialog is dismissed, cancelled or confirmed
 * @param onItemClick called when any item is clicked in the dialog
 * @param dismissable whether the dialog shows a dismiss button
 * @param confirmText confirm button text
 */
@Composable
fun ListViewDialog(
    title: String,
    items: List<SelectableOption>,
    onConfirm: (SelectableOption?) -> Unit,
    onClose: () -> Unit,
    onItemClick: (SelectableOption) -> Unit = { },
    dismissable: Boolean = true,
    confirmText: String = "OK"
) {
    // Stays null until a row is clicked, so confirming right away passes null even when an option
    // in items has isSelected set. The remembered value survives recomposition and is lost when
    // the dialog leaves composition.
    var selectedItem by remember { mutableStateOf<SelectableOption?>(null) }

    // On confirm, onConfirm runs before onClose, so the caller gets the choice before closing the
    // dialog.
    AlertDialog(
        onDismissRequest = { onClose() },
        confirmButton = {
            Button(
                onClick = {
                    onConfirm(selectedItem)
                    onClose()
                },
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                colors = ButtonDefaults.textButtonColors(contentColor = DownpourTheme.colors.primary)
            ) {
                Text(confirmText)
            }
        },
        modifier = Modifier.shadow(4.dp),
        dismissButton = if (dismissable) {
            {
                // Shown only when dismissable. Without it, an outside tap or back still reaches
                // onClose through onDismissRequest.
                Button(
                    onClick = { onClose() },
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                    colors = ButtonDefaults.textButtonColors(contentColor = DownpourTheme.colors.textPrimary)
                ) {
                    Text("Cancel")
                }
            }
        } else null,
        title = { AlertTitle(title) },
        text = {
            DefaultPlaybackSpeedOptions(items) {
                // The radio marks come from each option's isSelected, not from this value, so a
                // mark moves only if the caller changes items in onItemClick.
                selectedItem = it
                onItemClick(it)
            }
        },
        backgroundColor = DownpourTheme.colors.uiBackground
    )
}

/**
 * Renders the dialog title. A non-null [subtitle] is used as the test tag of the text.
 */
@Composable
fun AlertTitle(
    title: String,
    subtitle: String? = null,
) {
    // subtitle is never displayed. It only becomes the test tag, and no tag is set when it is
    // null.
    Text(
        text = title,
        modifier = Modifier.modifyIfNotNull(subtitle) { testTag(it) },
        color = DownpourTheme.colors.textPrimary,
        style = MaterialTheme.typography.h4
    )
}

/**
 * Renders the passed in [message] as dialog body text.
 *
 * @param message Message content
 */
@Composable
fun AlertMessage(message: String, modifier: Modifier = Modifier) {
    Text(
        text = message,
        modifier = modifier,
        color = DownpourTheme.colors.textPrimary,
        style = MaterialTheme.typography.body1
    )
}

@Composable
fun DefaultPlaybackSpeedOptions(items: List<SelectableOption>, onClick: (SelectableOption) -> Unit) {
    Column {
        // Rows follow list order, and an empty list renders an empty column.
        items.forEach { option ->
            RadioButtonRow(
                option.optionName,
                option.isSelected
            ) {
                onClick(option)
            }
        }
    }
}

/**
 * Shows a single radio button choice followed by [optionName].
 */
@Composable
fun RadioButtonRow(optionName: String, selected: Boolean, onClick: (() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the radio button gets onClick. The Row and the label carry no click handler.
        BSARadioButton(
            selected,
            onClick,
            Modifier
                .padding(end = 8.dp)
        )

        Text(
            text = optionName,
            color = DownpourTheme.colors.textPrimary,
            style = MaterialTheme.typography.h5
        )
    }
}

@Preview
@Composable
fun DefaultPlaybackSpeedOptionsPreview() {
    // 0..5 is inclusive, giving six options, "Item 0" to "Item 5".
    val list = (0..5).map { SelectableOption("Item $it") }
    DownpourTheme {
        DefaultPlaybackSpeedOptions(list) { }
    }
}
