/*
 * Shows a dialog for writing a bookmark note. AddNoteDialog keeps the edited text, with its
 * cursor, in remembered state and passes it to AddNoteDialogBody. The body draws a character
 * counter and a text field. Each edit comes back up through onTextChange, and the state changes
 * only if the edit is accepted. On confirm, only the plain text string is given to onConfirm.
 */
package com.dorvevia.ui.screens.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.components.dialog.CustomViewDialogWithDismiss
import com.dorvevia.ui.theme.DownpourTheme

@Composable
fun AddNoteDialog(initialText: String, onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    // Cursor starts at the end of the initial text
    val textState = remember(initialText) {
        // The remember is keyed on initialText, so a new initialText throws away any typed edits
        // and rebuilds the state. For "abc", TextRange(3, 3) is an empty selection with the cursor
        // at index 3.
        mutableStateOf(TextFieldValue(initialText, TextRange(initialText.length, initialText.length)))
    }
    CustomViewDialogWithDismiss(
        "Add Bookmark Note",
        confirmButtonTestTag = "player_bookmark_add_note_dialog_ok_button",
        dismissButtonTestTag = "player_bookmark_add_note_dialog_cancel_button",
        onConfirm = { onConfirm(textState.value.text) },
        onDismiss = onDismiss,
    ) {
        AddNoteDialogBody(
            text = textState.value,
            onTextChange = {
                // Notes are limited to 255 characters
                if (it.text.length <= 255) {
                    // An edit that would pass the limit is dropped whole, not cut short: pasting
                    // 10 characters into 250 leaves the field at 250.
                    textState.value = it
                }
            },
        )
    }
}

@Composable
private fun AddNoteDialogBody(text: TextFieldValue, onTextChange: (TextFieldValue) -> Unit) {
    val focusRequester = remember { FocusRequester() }
    // Focus the input as soon as the dialog is shown
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once when the body enters composition, not on each
        // recomposition, so typing does not request focus again.
        focusRequester.requestFocus()
    }
    Column {
        // The counter reads the length of the current value, so "hello" shows "5/255".
        Text(
            text = "${text.text.length}/255",
            color = DownpourTheme.colors.textPrimary,
            style = MaterialTheme.typography.body2,
        )
        // The field shows only the value it is given, so a change that onTextChange ignores never
        // appears on screen.
        TextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier
                .height(100.dp)
                .focusRequester(focusRequester)
                .testTag("player_bookmark_add_note_dialog_input"),
            textStyle = MaterialTheme.typography.body2,
            colors = TextFieldDefaults.textFieldColors(
                textColor = DownpourTheme.colors.textPrimary,
                backgroundColor = DownpourTheme.colors.uiBackgroundAccent,
                disabledTextColor = DownpourTheme.colors.textSecondary,
                cursorColor = DownpourTheme.colors.primary,
                errorCursorColor = DownpourTheme.colors.borderLight,
                focusedIndicatorColor = DownpourTheme.colors.textPrimary,
                unfocusedIndicatorColor = DownpourTheme.colors.iconSecondary,
                disabledIndicatorColor = DownpourTheme.colors.textSecondary,
                errorIndicatorColor = DownpourTheme.colors.textSecondary,
                leadingIconColor = DownpourTheme.colors.textSecondary,
            ),
        )
    }
}

@Composable
fun DefaultPreview() {
    DownpourTheme {
        // The preview draws the body alone, starting from an empty value, and accepts every edit
        // with no length check.
        val textState = remember { mutableStateOf(TextFieldValue()) }
        AddNoteDialogBody(
            text = textState.value,
            onTextChange = { textState.value = it },
        )
    }
}
