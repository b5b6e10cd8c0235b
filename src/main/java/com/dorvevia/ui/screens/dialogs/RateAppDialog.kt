/*
 * Shows a rate-the-app alert with three stacked, centered buttons, each forwarding to one of the
 * caller's callbacks, so the caller decides what every choice does. The rate button is styled as
 * primary and the other two as secondary. The title, the message and the two secondary labels come
 * from string resources, while the primary label and the background color come from BSATheme.
 */
package com.dorvevia.ui.screens.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.components.core.BSADialogButton
import com.dorvevia.unlimited.R
import theme.BSATheme

@Composable
fun RateAppDialog(
    onRateAppButtonClick: () -> Unit,
    onRemindMeLaterButtonClick: () -> Unit,
    onNeverButtonClick: () -> Unit
) {
    // The theme is read in the composable scope so that its uiBackground color can set the
    // dialog's backgroundColor further down.
    val theme = BSATheme.theme
    // Dismissing the dialog counts as "remind me later"
    AlertDialog(
        onDismissRequest = onRemindMeLaterButtonClick,
        buttons = {
            Column(
                modifier = Modifier.padding(4.dp).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Unlike the other two labels, the primary label comes from the theme's strings
                // rather than from a string resource.
                val uiStrings = BSATheme.strings
                // Each button has its own testTag so that UI tests can tell the three buttons
                // apart.
                BSADialogButton(
                    onClick = onRateAppButtonClick,
                    buttonText = uiStrings.rateAppDialogPrimaryButton,
                    isPrimary = true,
                    testTag = "rateapp_rate_button"
                )
                BSADialogButton(
                    onClick = onRemindMeLaterButtonClick,
                    buttonText = stringResource(id = R.string.rate_app_dialog_secondary_button),
                    isPrimary = false,
                    testTag = "rateapp_remind_me_later_button"
                )
                // Dismissal is routed to the remind-me-later callback, so onNeverButtonClick is
                // reached only by an explicit tap on this button.
                BSADialogButton(
                    onClick = onNeverButtonClick,
                    buttonText = stringResource(id = R.string.rate_app_dialog_tertiary_button),
                    isPrimary = false,
                    testTag = "rateapp_dont_ask_again_button"
                )
            }
        },
        modifier = Modifier.shadow(4.dp),
        title = { Text(text = stringResource(id = R.string.rate_app_dialog_title)) },
        text = { Text(text = stringResource(id = R.string.rate_app_dialog_message)) },
        backgroundColor = theme.colors.uiBackground,
    )
}
