/*
 * Renders a single-line, themed text field for typing an autocomplete query, with a clear icon and
 * a Done keyboard action. It holds no text state of its own: the caller supplies value, and each
 * edit, clear tap, Done press and focus change is passed back through a callback. Colors come from
 * DownpourTheme, and the text selection colors are replaced only for this field.
 */
package com.dorvevia.ui.components.widgets.autocomplete

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.dorvevia.unlimited.R
import com.dorvevia.ui.theme.DownpourTheme

/**
 * The caller must feed the new text from onValueChanged back in as value, or typed characters will
 * not appear. Tapping the clear icon does not empty the field itself; it only calls onClearClick,
 * which must reset value. Every callback except onValueChanged defaults to doing nothing.
 */
@Composable
fun AutoCompleteFormInput(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    onDoneActionClick: () -> Unit = {},
    onClearClick: () -> Unit = {},
    onFocusChanged: (FocusState) -> Unit = {},
    onValueChanged: (String) -> Unit,
) {
    // Selection handle and highlight use the theme's primary color
    val customTextSelectionColors =
        TextSelectionColors(
            handleColor = DownpourTheme.colors.primary,
            backgroundColor = DownpourTheme.colors.primary.copy(alpha = 0.4f),
        )

    // Only the TextField inside this block sees the custom selection colors; composables outside
    // it keep whatever colors they already had.
    CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
        // The caller's modifier is applied first, and then the width and focus listener are
        // appended. For example, a 400dp parent gives a 360dp field. singleLine keeps the Done key
        // from inserting a newline, so it triggers onDoneActionClick instead.
        TextField(
            value = value,
            modifier =
                modifier
                    .fillMaxWidth(0.9f)
                    .onFocusChanged { onFocusChanged(it) },
            textStyle = MaterialTheme.typography.subtitle1,
            onValueChange = { query -> onValueChanged(query) },
            label = {
                Text(text = label)
            },
            trailingIcon = {
                IconButton(
                    onClick = { onClearClick() },
                ) {
                    // The contentDescription is read from a string resource, which lets
                    // accessibility services announce the clear button.
                    Icon(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        imageVector = Icons.Default.Clear,
                        contentDescription = stringResource(id = R.string.clear_icon),
                    )
                }
            },
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
            keyboardActions = KeyboardActions(onDone = { onDoneActionClick() }),
            singleLine = true,
            shape = MaterialTheme.shapes.medium,
            colors =
                TextFieldDefaults.textFieldColors(
                    backgroundColor = DownpourTheme.colors.uiBackgroundAccent,
                    textColor = DownpourTheme.colors.textPrimary,
                    cursorColor = DownpourTheme.colors.textSecondary,
                    focusedIndicatorColor = DownpourTheme.colors.border,
                    unfocusedIndicatorColor = DownpourTheme.colors.border,
                    placeholderColor = DownpourTheme.colors.textSecondary,
                    leadingIconColor = DownpourTheme.colors.textPrimary,
                    trailingIconColor = DownpourTheme.colors.iconSecondary,
                    focusedLabelColor = DownpourTheme.colors.textSecondary,
                    unfocusedLabelColor = DownpourTheme.colors.textSecondary,
                ),
        )
    }
}
