/*
 * Renders a sign-in form whose email and password fields keep their own text in remembered state.
 * The sign-in button passes both current texts to the caller's callback, and a flat "Forgot
 * password" button calls the reset-password callback. The caller owns the loading state and feeds
 * it in as isLoading; the view itself does no validation or network work. The test-tag constants
 * let UI tests find the email field, password field and sign-in button by exact string.
 */
package com.dorvevia.ui.screens.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.components.BSAActionButton
import com.dorvevia.ui.components.BSATextInput
import com.dorvevia.ui.theme.DownpourTheme

/**
 * UI tests match this exact string through testTag, so changing it breaks any test that looks up
 * the email field.
 */
const val ACCOUNT_SIGN_IN_EMAIL_TEXT_INPUT_TEST_TAG =
    "account-sign-in-email-input"

const val ACCOUNT_SIGN_IN_PASSWORD_TEXT_INPUT_TEST_TAG =
    "account-sign-in-password-input"

const val ACCOUNT_SIGN_IN_BUTTON_TEST_TAG =
    "account-sign-in-view-sign-in-button"

@Composable
fun SignInView(
    isLoading: Boolean,
    onSignInPressed: (String, String) -> Unit,
    openResetPassword: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = "Sign In",
            color = DownpourTheme.colors.textPrimary,
            style = MaterialTheme.typography.h4,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Both fields start empty and hold a TextFieldValue, so cursor and selection survive
        // recomposition. The state uses remember, not rememberSaveable, so typed text is lost when
        // the composable leaves the composition or the activity is recreated.
        var email = remember {
            mutableStateOf(TextFieldValue(""))
        }
        var password = remember {
            mutableStateOf(TextFieldValue(""))
        }
        BSATextInput(
            value = email.value,
            onValueChange = {
                email.value = it
            },
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .testTag(ACCOUNT_SIGN_IN_EMAIL_TEXT_INPUT_TEST_TAG),
            placeholder = "Email",
            icon = {
                Icon(Icons.Default.Email, contentDescription = null)
            },
        )
        Spacer(modifier = Modifier.height(10.dp))
        BSATextInput(
            value = password.value,
            onValueChange = {
                password.value = it
            },
            modifier =
            Modifier
                .fillMaxWidth(0.75f)
                .testTag(ACCOUNT_SIGN_IN_PASSWORD_TEXT_INPUT_TEST_TAG),
            placeholder = "Password",
            icon = {
                Icon(Icons.Default.Lock, contentDescription = null)
            },
            passwordField = true,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The texts are read when the button is clicked, so the callback gets exactly what is
        // typed at that moment. Nothing is trimmed, and empty strings are passed through
        // unchanged.
        BSAActionButton(
            onClick = {
                onSignInPressed(
                    email.value.text,
                    password.value.text
                )
            },
            text = "Sign In",
            modifier =
            Modifier
                .fillMaxWidth(0.75f)
                .testTag(ACCOUNT_SIGN_IN_BUTTON_TEST_TAG),
            isLoading = isLoading,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Elevation is zero in the default, pressed and disabled states, and the no-background
        // colors are applied, so this button looks like a text link instead of a raised button.
        Button(
            onClick = openResetPassword,
            modifier = Modifier.fillMaxWidth(0.75f),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
            ),
            colors = DownpourTheme.buttonColors.noBackgroundPrimary(),
        ) {
            Text(text = "Forgot password")
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Preview
@Composable
fun SignInViewPreview() {
    // The preview needs the theme wrapper because the view reads DownpourTheme colors and button
    // colors. Both callbacks are no-ops, so the buttons do nothing in the preview.
    DownpourTheme {
        SignInView(
            isLoading = false,
            onSignInPressed = { _, _ -> },
            openResetPassword = {},
        )
    }
}
