/*
 * Shows a confirmation dialog for deleting downloaded books while the view model has one pending.
 * BookDownloadingView collects the pendingAction flow as Compose state, so each new value
 * recomposes it. Any non-null DialogState goes to present, which picks the dialog text by state
 * type and wires the confirm and dismiss buttons to that state's own callbacks.
 */
package com.dorvevia.ui.screens.book

import app.presenter.BookActions
import app.presenter.BookActionsViewModel
import app.presenter.ConfirmDeleteDownloadedBookState
import app.presenter.ConfirmDeleteSelectedDownloadedBooksState
import app.presenter.DialogState
import com.dorvevia.ui.components.dialog.CustomViewDialogWithDismiss
import com.dorvevia.unlimited.R
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

@Composable
fun BookDownloadingView(
    viewModel: BookActions,
) {
        // The BookActions passed in must be a BookActionsViewModel, because any other
        // implementation fails this cast.
        val state = (viewModel as BookActionsViewModel).pendingAction.collectAsState()
        // A null value means no action is pending, so nothing is drawn.
        val dialogState = state.value as DialogState?
        if (dialogState != null) {
            present(dialogState)
        }
}

@Composable
private fun present(
    dialogState: DialogState,
) {
    if (dialogState is ConfirmDeleteSelectedDownloadedBooksState) {
        val title = stringResource(R.string.book_downloading_confirm_delete_dialog_title)
        val confirm = stringResource(R.string.book_downloading_confirm_delete_dialog_confirm)
        val cancel = stringResource(R.string.dialog_action_cancel)
        CustomViewDialogWithDismiss(
            title,
            confirm,
            cancel,
            null,
            null,
            { dialogState.onConfirm.invoke() },
            { dialogState.onDismiss.invoke() },
            { Text(stringResource(R.string.book_downloading_confirm_delete_selected_dialog_body)) },
        )
    } else if (dialogState is ConfirmDeleteDownloadedBookState) {
        val title = stringResource(R.string.book_downloading_confirm_delete_dialog_title)
        val confirm = stringResource(R.string.book_downloading_confirm_delete_dialog_confirm)
        val cancel = stringResource(R.string.dialog_action_cancel)
        CustomViewDialogWithDismiss(
            title,
            confirm,
            cancel,
            null,
            null,
            { dialogState.onConfirm.invoke() },
            { dialogState.onDismiss.invoke() },
            {
                    // The single-book body is formatted with the state's productName as its
                    // argument, while the multi-book body above takes no argument.
                    Text(
                        LocalContext.current
                            .getString(R.string.book_downloading_confirm_delete_dialog_body, dialogState.productName),
                    )
            },
        )
    } else {
        // Only the two delete-confirmation states are handled, and any other DialogState that
        // reaches present throws.
        throw NoWhenBranchMatchedException()
    }
}
