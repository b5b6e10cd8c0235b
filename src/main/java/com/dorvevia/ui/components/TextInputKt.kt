/*
 * Draws a themed outlined text input in two overloads: the String overload keeps cursor and
 * composition state locally, forwards to the TextFieldValue overload, and reports to its caller
 * only when the text itself changes. The TextFieldValue overload applies theme colors, custom
 * selection colors and the medium shape from MaterialTheme. When passwordField is set it masks
 * input and adds a trailing toggle button for showing the text. A preview renders the String
 * overload inside the theme with empty text.
 */
@file:JvmName("TextInputKt")

package com.dorvevia.ui.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.dorvevia.ui.theme.DownpourTheme

@Composable
fun BSATextInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String,
    singleLine: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
    passwordField: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    isError: Boolean = false
) {
    // Keeps selection and composition across recompositions while the text comes from the caller
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(text = value)) }
    // The caller's text always wins, while selection and composition come from local state; e.g.
    // state holding "ab" with the cursor at 2 and a caller value of "abc" gives "abc" with the
    // cursor still at 2.
    val textFieldValue = textFieldValueState.copy(text = value)

    // Runs after each successful composition and writes the merged value back only when selection
    // or composition differ, so an unchanged pass causes no extra state write.
    SideEffect {
        if (textFieldValue.selection != textFieldValueState.selection ||
            textFieldValue.composition != textFieldValueState.composition
        ) {
            textFieldValueState = textFieldValue
        }
    }

    // Keyed on value, so it resets whenever the caller passes new text and the comparison below is
    // always against the latest known text; e.g. lastTextValue "a" and new text "ab" differ and
    // report "ab", while a cursor move leaves the text equal and reports nothing.
    var lastTextValue by remember(value) { mutableStateOf(value) }

    BSATextInput(
        value = textFieldValue,
        onValueChange = { newTextFieldValueState ->
            textFieldValueState = newTextFieldValueState
            val stringChangedSinceLastInvocation = lastTextValue != newTextFieldValueState.text
            lastTextValue = newTextFieldValueState.text
            // Only report changes of the text itself, not of selection or composition
            if (stringChangedSinceLastInvocation) {
                // Local state was already updated above, so selection is kept even if the caller
                // rejects or alters the text.
                onValueChange(newTextFieldValueState.text)
            }
        },
        modifier = modifier,
        placeholder = placeholder,
        singleLine = singleLine,
        icon = icon,
        passwordField = passwordField,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        isError = isError
    )
}

@Composable
fun BSATextInput(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String,
    singleLine: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
    passwordField: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    isError: Boolean = false
) {
    // The selection handle uses the primary color and the highlight uses the same color at 40%
    // alpha so that selected text stays readable.
    val customTextSelectionColors = TextSelectionColors(
        handleColor = DownpourTheme.colors.primary,
        backgroundColor = DownpourTheme.colors.primary.copy(alpha = 0.4f)
    )
    // Starts hidden and is remembered per call site, so the toggle survives recomposition.
    var passwordVisible by remember { mutableStateOf(false) }

    // Providing the colors here limits them to this field's subtree.
    CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
        val shape = MaterialTheme.shapes.medium
        // Masks every character with a bullet while the password is hidden
        val visualTransformation = if (passwordField && !passwordVisible) {
            // Created once and reused for as long as the field stays masked.
            remember {
                VisualTransformation {
                    // One bullet replaces each character, so the lengths match and Identity maps
                    // offsets unchanged; e.g. "pa55" shows four bullets and the cursor at 2 stays
                    // at 2.
                    TransformedText(AnnotatedString("\u2022".repeat(it.text.length)), OffsetMapping.Identity)
                }
            }
        } else {
            VisualTransformation.None
        }
        // The error color shows only on the focused border; unfocused, an erroring field looks
        // like any other.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = true,
            placeholder = { Text(placeholder) },
            leadingIcon = icon,
            trailingIcon = {
                if (passwordField) {
                    // The icon and its description show the current state, and the click flips it,
                    // which recomposes with the other visualTransformation.
                    val image = if (passwordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff
                    val description = if (passwordVisible) "Hide password" else "Show password"
                    IconButton(onClick = { passwordVisible = !passwordVisible }) {
                        Icon(imageVector = image, contentDescription = description)
                    }
                }
            },
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            shape = shape,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = DownpourTheme.colors.uiBackgroundAccent,
                textColor = DownpourTheme.colors.textPrimary,
                cursorColor = DownpourTheme.colors.textSecondary,
                focusedBorderColor = if (isError) DownpourTheme.colors.error else DownpourTheme.colors.border,
                unfocusedBorderColor = DownpourTheme.colors.border,
                placeholderColor = DownpourTheme.colors.textSecondary,
                leadingIconColor = DownpourTheme.colors.textPrimary,
                trailingIconColor = DownpourTheme.colors.iconSecondary,
                focusedLabelColor = DownpourTheme.colors.textSecondary,
                unfocusedLabelColor = DownpourTheme.colors.textSecondary
            )
        )
    }
}

@Composable
fun SignInViewPreview() {
    // The text fields read DownpourTheme.colors, so the preview needs the theme around it; empty
    // text makes the placeholder show.
    DownpourTheme {
        BSATextInput(value = "", onValueChange = {}, placeholder = "Placeholder")
    }
}
