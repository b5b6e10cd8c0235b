/*
 * Shows a modal welcome dialog with the app logo, a title, a message and two buttons: one runs the
 * sign-in or create-account callback and the other dismisses. WelcomeDialog wraps the private body
 * in a Compose Dialog and passes the same dismiss callback to both the dialog and the "Try App"
 * button. A preview renders the body alone inside the app theme.
 */
package com.dorvevia.ui.screens.diologs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.dorvevia.ui.components.UserImage
import com.dorvevia.ui.components.core.BSADialogButton
import com.dorvevia.ui.components.dialog.AlertMessage
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.unlimited.R

@Composable
fun WelcomeDialog(
    onDismissRequest: () -> Unit = {},
    onSignInCreateAccountClick: () -> Unit = {},
) {
    // Dialog stays on screen while it is in composition, so the caller must stop composing
    // WelcomeDialog when onDismissRequest fires, whether from a back press, an outside tap or the
    // button.
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        WelcomeDialogBody(
            onDismissRequest = onDismissRequest,
            onSignInCreateAccountClick = onSignInCreateAccountClick,
        )
    }
}

/**
 * The no-op default callbacks let the preview call this body without arguments.
 */
@Composable
private fun WelcomeDialogBody(
    onDismissRequest: () -> Unit = {},
    onSignInCreateAccountClick: () -> Unit = {},
) {
    Surface(
        shape = MaterialTheme.shapes.medium,
        color = DownpourTheme.colors.uiBackground,
        elevation = 4.dp,
    ) {
        Column(
            modifier = Modifier.padding(bottom = 8.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                UserImage(
                    model = R.drawable.ic_logo,
                    placeholder = R.drawable.ic_logo,
                )
            }
            // Only the title and message get side padding, so the logo row and the buttons keep
            // the full width of the surface.
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                Text(
                    text = stringResource(R.string.welcome_to_app_dialog_title),
                    color = DownpourTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h4,
                )
                Spacer(modifier = Modifier.height(8.dp))

                AlertMessage(
                    message = stringResource(R.string.welcome_to_app_message)
                )
            }

            BSADialogButton(
                onSignInCreateAccountClick,
                "Sign In / Create Account",
                true,
                "welcome_dialog_sign_in_button"
            )

            // Reusing onDismissRequest means choosing "Try App" closes the dialog exactly as a
            // back press would, with no sign-in step.
            BSADialogButton(
                onDismissRequest,
                "Try App",
                false,
            )
        }
    }
}

@Composable
@Preview
fun WelcomeDialogBodyPreview() {
    DownpourTheme {
        // In the preview both buttons use the default no-op callbacks, so clicking them does
        // nothing.
        WelcomeDialogBody()
    }
}
