/*
 * Shows the rate-app dialog only while the view model's flag state is true, and maps its three
 * buttons onto the view model. Rating clears the flag and opens the app's store page, remind-later
 * resets the flag, and never clears it. Each callback is remembered against its inputs, so the
 * dialog gets stable lambdas across recompositions.
 */
package com.dorvevia.ui.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import resources.LocalVectorResources as LocalAppResources
import com.dorvevia.ui.screens.dialogs.RateAppDialog
import app.sync.flows.FlagViewModel

@Composable
fun RateDialogRoot(viewModel: FlagViewModel) {
    val context = LocalContext.current
    val showRateDialog by viewModel.flag.collectAsState()

    if (showRateDialog == true) {
        val stringResources = LocalAppResources.current.strings
        val appPackageName = stringResources.appPackageName
        val onRate: () -> Unit = remember(viewModel, appPackageName, context) {
            { openPlayStorePage(viewModel, appPackageName, context) }
        }
        val onRemindLater: () -> Unit = remember(viewModel) {
            { handleRemindLater(viewModel) }
        }
        val onDismiss: () -> Unit = remember(viewModel) {
            { handleDismiss(viewModel) }
        }
        RateAppDialog(
            onRateAppButtonClick = onRate,
            onRemindMeLaterButtonClick = onRemindLater,
            onNeverButtonClick = onDismiss
        )
    }

}

private fun handleRemindLater(viewModel: FlagViewModel) {
    viewModel.resetFlag()
}

private fun handleDismiss(viewModel: FlagViewModel) {
    viewModel.clearFlag()
}

private fun openPlayStorePage(viewModel: FlagViewModel, appPackageName: String, context: Context) {
    // Cleared before launching, so the dialog closes even if startActivity throws.
    viewModel.clearFlag()
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"))
    // Needed because the context may not be an Activity, and a non-Activity context must start
    // activities in a new task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
