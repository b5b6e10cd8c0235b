/*
 * Holds two composable lambdas as fixed values for the rate-app dialog: a title built from a
 * string resource plus "Rate App", and a message.
 */
package com.dorvevia.ui.screens.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorvevia.ui.components.dialog.AlertMessage
import com.dorvevia.ui.components.dialog.AlertTitle
import com.dorvevia.unlimited.R
import resources.LocalVectorResources as LocalAppLocalization

object ComposableSingletonsRateAppDialogKt {
    internal val lambda_1: @Composable () -> Unit = {
        AlertTitle(stringResource(R.string.rate_app_title), "Rate App")
    }

    /**
     * The message text is read from the composition local's strings, not from Android resources.
     */
    internal val lambda_2: @Composable () -> Unit = {
        AlertMessage(LocalAppLocalization.current.strings.rateAppMessage)
    }
}
