/*
 * Shows the dialog for the current download-error event held by an ErrorViewModel, or nothing
 * while that event is null. GlobalExceptionHandler collects the view model's event and result
 * state flows and hands any non-null event to present. present picks a dialog by the event's type
 * and, for automatic download failures, by their cause. Every branch passes the view model's
 * dismissDialog as the dismiss action. The storage and download-limit dialogs are shared helpers
 * that can put an optional message prefix in front of their body text.
 */
package com.dorvevia.ui.screens.error

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.error2.AutomaticDownloadFailed
import app.error2.DialogTitle
import app.error2.DownloadLimitReachedError
import app.error2.DownloadLimitReachedState
import app.error2.DownloadResult
import app.error2.ErrorViewModel
import app.error2.GenericError
import app.error2.MeteredConnectionNotEnabled
import app.error2.NotEnoughStorageError
import app.error2.PreorderedBookNotDownloadable
import app.error2.StorageSpaceNotEnoughState
import com.dorvevia.ui.components.dialog.BasicAlertDialog
import com.dorvevia.ui.components.dialog.CustomViewDialogWithDismiss
import com.dorvevia.ui.components.dialog.ErrorDialog
import com.dorvevia.ui.navigation.navigate
import com.dorvevia.ui.navigation.getSharedNavigationRoutes
import com.dorvevia.ui.viewmodel.SheetManager
import com.dorvevia.unlimited.R
import kotlinx.coroutines.launch
import text.LocalizableText
import text.PlainText
import text.ResourceText

@Composable
fun GlobalExceptionHandler(
    viewModel: ErrorViewModel,
    navigationController: NavHostController,
    sheetManager: SheetManager,
) {
    // collectAsState recomposes this function on each emission of the event flow, so a new event
    // swaps the dialog and a null event removes it.
    val state by viewModel.eventChannel.collectAsState()
    val content by viewModel.resultChannel.collectAsState()

    // Copying the delegated state into a local lets the else branch call present on it as a
    // non-null value, which a delegated property would not allow.
    when(val s = state) {
        null -> Unit
        else -> {
            s.present(
                navigationController = navigationController,
                onDismiss = viewModel::dismissDialog,
                manager = sheetManager,
            )
        }
    }
    // Read so that changes to the result trigger recomposition
    content
}

@Composable
private fun LocalizableText.localized(): String {
    // This when has no else branch, so it must cover every subtype of LocalizableText; a new
    // subtype needs a branch here before the code compiles.
    return when (this) {
        is PlainText -> text
        is ResourceText -> id.localized()
    }
}

@Composable
private fun DialogTitle.localized(): String {
    // AlertTitle is the only case, and the when has no else, so a new DialogTitle value needs a
    // branch here.
    return when (this) {
        DialogTitle.AlertTitle -> stringResource(R.string.dialog_title_alert)
    }
}

@Composable
private fun DownloadResult.present(
    navigationController: NavHostController,
    onDismiss: () -> Unit,
    manager: SheetManager,
) {
    when (this) {
        is AutomaticDownloadFailed -> {
            // The cause is compared by equality against the singleton INSTANCE objects, and any
            // other cause falls through to the generic unknown-reason alert.
            when (cause) {
                // For automatic failures the storage and limit dialogs get the
                // auto-download-failed prefix in front of their usual body text.
                NotEnoughStorageError.INSTANCE -> NotEnoughStorageSpaceLeftDialog(
                    messagePrefix = stringResource(
                        R.string.book_downloading_auto_download_failed_dialog_body_prefix
                    ),
                    onDismiss = onDismiss
                )
                DownloadLimitReachedError.INSTANCE -> DownloadLimitReachedDialog(
                    messagePrefix = stringResource(
                        R.string.book_downloading_auto_download_failed_dialog_body_prefix
                    ),
                    navigationController = navigationController,
                    manager = manager,
                    onDismiss = onDismiss
                )
                else -> {
                    BasicAlertDialog(
                        title = stringResource(R.string.dialog_title_alert),
                        message = stringResource(R.string.book_downloading_auto_download_failed_dialog_unknown_reason_body),
                        onDismiss = onDismiss,
                    )
                }
            }
        }
        is PreorderedBookNotDownloadable -> {
            BasicAlertDialog(
                title = stringResource(R.string.dialog_title_alert),
                message = when (val time = remainingTime){
                    // With no remainingTime only productName is formatted in; otherwise time is
                    // passed as the second format argument.
                    null -> stringResource(
                        R.string.book_downloading_preordered_without_release_date_dialog_body, productName
                    )
                    else -> stringResource(
                        R.string.book_downloading_preordered_dialog_body, productName, time
                    )
                },
                onDismiss = onDismiss
            )
        }
        is DownloadLimitReachedState -> DownloadLimitReachedDialog(
            navigationController = navigationController,
            manager = manager,
            onDismiss = onDismiss
        )
        // When the storage error is reported on its own, the dialog shows the plain body with no
        // prefix.
        StorageSpaceNotEnoughState.INSTANCE -> NotEnoughStorageSpaceLeftDialog(onDismiss = onDismiss)
        is GenericError -> ErrorDialog(
            title = title.localized(),
            message = message.localized(),
            onDismiss = onDismiss
        )
        is MeteredConnectionNotEnabled -> CustomViewDialogWithDismiss(
            title = stringResource(R.string.download_over_cellular_network_not_enabled_dialog_title),
            confirmButtonText = stringResource(R.string.download_over_cellular_network_not_enabled_dialog_action_enable),
            onConfirm = { onEnableDownloadingOverMeteredConnection.invoke() },
            onDismiss = onDismiss
        ) {
            Text(text = stringResource(R.string.download_over_cellular_network_not_enabled_dialog_body))
        }
    }
}

@Composable
private fun NotEnoughStorageSpaceLeftDialog(
    messagePrefix: String? = null,
    onDismiss: () -> Unit
) {
    BasicAlertDialog(
        title = stringResource(id = R.string.dialog_title_alert),
        message = stringResource(
            id = R.string.downloading_not_enough_storage_space_dialog_body
        ).withPrefixIfNotNull(messagePrefix),
        onDismiss = onDismiss
    )
}

@Composable
private fun DownloadLimitReachedDialog(
    messagePrefix: String? = null,
    navigationController: NavHostController,
    manager: SheetManager,
    onDismiss: () -> Unit
) {
    // navigation and scope are taken once per composition, and onConfirm uses them later from its
    // click handler.
    val navigation = getSharedNavigationRoutes()
    val scope = rememberCoroutineScope()

    CustomViewDialogWithDismiss(
        title = stringResource(R.string.track_downloading_download_limit_reached_dialog_title),
        confirmButtonText = stringResource(R.string.track_downloading_go_to_downloads),
        dismissButtonText = stringResource(R.string.dialog_action_cancel),
        onConfirm = {
            navigationController.navigate(navigation.leafScreen.downloadedLibrary)
            scope.launch {
                // collapseSheet suspends, so it runs in a coroutine launched in the remembered
                // scope; navigation has already happened by then, and onDismiss runs only after
                // the sheet has collapsed.
                manager.collapseSheet()
                onDismiss()
            }
        },
        onDismiss = onDismiss
    ) {
        Text(
            text = stringResource(
                R.string.track_downloading_download_limit_reached_dialog_title_body
            ).withPrefixIfNotNull(messagePrefix),
        )
    }
}

/**
 * The prefix is joined with no separator: a prefix "Failed. " and a body "No space" give "Failed.
 * No space". A null prefix returns the receiver unchanged.
 */
private fun String.withPrefixIfNotNull(prefix: String?): String {
    return if (prefix != null) {
        prefix + this
    } else {
        this
    }
}
