package com.dorvevia.ui.components.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.components.core.BSADialogButton
import com.dorvevia.ui.components.core.modifyIfNotNull
import androidx.compose.ui.platform.testTag
import com.dorvevia.ui.theme.DownpourTheme

/**
 * An alert with a title, a message and a confirm button; a dismiss button only when
 * [dismissText] is given. A dismiss request (outside tap, back) calls [onDismiss]; the confirm
 * button calls [onConfirm], which is [onDismiss] unless given.
 */
@Composable
fun BasicAlertDialog(
    title: String,
    message: String,
    confirmText: String = "Ok",
    dismissText: String? = null,
    testTag: String? = null,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit = onDismiss,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            BSADialogButton(onConfirm, confirmText, true, testTag?.let { "${it}_confirm_button" })
        },
        modifier = Modifier.shadow(4.dp).modifyIfNotNull(testTag) { testTag(it) },
        dismissButton = dismissText?.let {
            { BSADialogButton(onDismiss, it, false, testTag?.let { tag -> "${tag}_dismiss_button" }) }
        },
        title = { AlertTitle(title) },
        text = { AlertMessage(message) },
        backgroundColor = DownpourTheme.colors.uiBackground
    )
}

/** The alert an error is shown in: its title and message, one button that dismisses it. */
@Composable
fun ErrorDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit,
) {
    BasicAlertDialog(title = title, message = message, onDismiss = onDismiss)
}
