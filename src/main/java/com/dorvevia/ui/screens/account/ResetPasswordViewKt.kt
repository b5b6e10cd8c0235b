/*
 * Shows a centered forgot-password form in a full-size column: a heading, an explanation, an email
 * field and a submit button, separated by fixed spacers. The typed email lives only in local
 * remembered state. The parent sees it only when the button is pressed, through onSubmitPressed,
 * and decides through enabled whether the button responds. ResetPasswordPreview renders the view
 * inside DownpourTheme with a no-op callback.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.components.BSAActionButton
import com.dorvevia.ui.components.BSATextInput
import com.dorvevia.ui.theme.DownpourTheme

@Composable
fun ResetPasswordPreview() {
    DownpourTheme {
        ResetPasswordView(
            enabled = true,
            onSubmitPressed = {}
        )
    }
}

/**
 * The email is neither validated nor trimmed here, so whatever the field holds, including an empty
 * string, goes to onSubmitPressed. The enabled flag gates only the button; the text field stays
 * editable either way.
 */
@Composable
fun ResetPasswordView(
    enabled: Boolean,
    onSubmitPressed: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier
                .height(20.dp)
        )

        Text(
            text = "Forgot Password",
            color = DownpourTheme.colors.textPrimary,
            style = MaterialTheme.typography.headlineLarge
        )

        Spacer(
            modifier = Modifier
                .height(10.dp)
        )

        Text(
            text = "We can help you out. Enter your email address and we will reset your password.",
            modifier = Modifier.fillMaxWidth(0.75f),
            color = DownpourTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(
            modifier = Modifier
                .height(20.dp)
        )

        // Because the state is created with remember inside this composable, it survives
        // recomposition but is lost when the view leaves composition. The caller can neither
        // prefill nor clear it.
        var emailValue by remember {
            mutableStateOf(
                TextFieldValue(
                    ""
                )
            )
        }
        // The change callback writes every edit back into emailValue. The field's displayed value
        // comes from that state, so without the write-back it would keep showing the old text.
        BSATextInput(
            emailValue,
            { emailValue = it },
            Modifier.fillMaxWidth(0.75f),
            "Email",
            icon = {
                Icon(Icons.Default.Email, contentDescription = null)
            }
        )

        Spacer(
            modifier = Modifier
                .height(20.dp)
        )

        // The lambda reads emailValue.text when the click happens, so it sends the latest typed
        // text rather than the value from the first composition.
        BSAActionButton(
            onClick = { onSubmitPressed(emailValue.text) },
            text = "Submit",
            modifier = Modifier.fillMaxWidth(0.75f),
            enabled = enabled
        )

        Spacer(
            modifier = Modifier
                .height(20.dp)
        )
    }
}
