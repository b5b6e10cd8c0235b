package com.dorvevia.ui.screens.book

import app.presenter.BookActions
import app.presenter.BookActionsViewModel
import app.presenter.ConfirmDeleteDownloadedBookState
import app.presenter.ConfirmDeleteSelectedDownloadedBooksState
import bookactions.DialogState
import bookactions.DownloadDrmBookState
import com.dorvevia.ui.components.dialog.CustomViewDialogWithDismiss
import com.dorvevia.unlimited.R
import app.transform2.qa_2

/**
 * Shows the dialog for the view model's current dialogState; a null state shows nothing.
 */
fun BookDownloadingView(
    viewModel: BookActions,
    composer: n0.n_2,
    changed: Int,
) {
    val composerImpl = composer as n0.r_2
    composerImpl.V(-669991928)
    // Worked bits: if changed has neither bit of 6 set, it gains 4 when i(viewModel) is true and 2
    // otherwise.
    val dirty =
        if (changed.and(6) == 0) (if (composerImpl.i(viewModel)) 4 else 2).or(changed) else changed
    if (dirty.and(3) == 2 && composerImpl.B()) {
        composerImpl.P()
    } else {
        // viewModel must be a BookActionsViewModel; any other BookActions throws
        // ClassCastException here.
        val state = com.bumptech.glide.d_2.j((viewModel as BookActionsViewModel).dialogState, composerImpl)
        val dialogState = state.value as DialogState?
        if (dialogState != null) {
            present(dialogState, composerImpl, 0)
        }
    }
    // Re-run this view with the same arguments when it is recomposed.
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = { nextComposer: n0.n_2, _: Int ->
            BookDownloadingView(viewModel, nextComposer, n0.t_2.n(changed.or(1)))
        }
    }
}

/**
 * Only the two confirm-delete states render a dialog; every other state throws.
 */
private fun present(
    dialogState: DialogState,
    composer: n0.n_2,
    changed: Int,
) {
    val composerImpl = composer as n0.r_2
    composerImpl.V(-1265330246)
    // Worked bits: if changed has neither bit of 6 set, it gains 4 when i(dialogState) is true and
    // 2 otherwise.
    val dirty =
        if (changed.and(6) == 0) (if (composerImpl.i(dialogState)) 4 else 2).or(changed) else changed
    if (dirty.and(3) == 2 && composerImpl.B()) {
        composerImpl.P()
    } else if (dialogState is ConfirmDeleteSelectedDownloadedBooksState) {
        composerImpl.U(582286084)
        val title = mg.e_2.W(R.string.book_downloading_confirm_delete_dialog_title, composerImpl)
        val confirm = mg.e_2.W(R.string.book_downloading_confirm_delete_dialog_confirm, composerImpl)
        val cancel = mg.e_2.W(R.string.dialog_action_cancel, composerImpl)
        // The multi-book dialog uses a fixed body lambda, while the single-book one below builds
        // its body from bookTitle.
        CustomViewDialogWithDismiss(
            title,
            confirm,
            cancel,
            null,
            null,
            dialogState.onConfirm,
            dialogState.onDismiss,
            `ComposableSingletons$BookDownloadingViewKt`.INSTANCE.`getLambda_1$android_shared_release`(),
            composerImpl,
            12582912,
            24,
        )
        composerImpl.t(false)
    } else if (dialogState is ConfirmDeleteDownloadedBookState) {
        composerImpl.U(582909184)
        val title = mg.e_2.W(R.string.book_downloading_confirm_delete_dialog_title, composerImpl)
        val confirm = mg.e_2.W(R.string.book_downloading_confirm_delete_dialog_confirm, composerImpl)
        val cancel = mg.e_2.W(R.string.dialog_action_cancel, composerImpl)
        CustomViewDialogWithDismiss(
            title,
            confirm,
            cancel,
            null,
            null,
            dialogState.onConfirm,
            dialogState.onDismiss,
            gc.a_2.L(composerImpl, -837947409, { bodyComposer: n0.n_2, bodyChanged: Int ->
                if (bodyChanged.and(3) == 2 && (bodyComposer as n0.r_2).B()) {
                    bodyComposer.P()
                } else {
                    qa_2.b(
                        com.bumptech.glide.e_2.g1(bodyComposer)
                            .getString(R.string.book_downloading_confirm_delete_dialog_body, dialogState.bookTitle),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        bodyComposer,
                        0,
                        0,
                        131070,
                    )
                }
            }),
            composerImpl,
            12582912,
            24,
        )
        composerImpl.t(false)
    } else if (dialogState is DownloadDrmBookState) {
        composerImpl.U(583526766)
        composerImpl.t(false)
        // Reaching a DownloadDrmBookState is treated as an error and throws
        // UnsupportedOperationException.
        throw UnsupportedOperationException("Android does not require books with DRM to be downloaded.")
    } else {
        composerImpl.U(18782003)
        composerImpl.t(false)
        // Any DialogState not matched above throws, so each new kind of state needs its own
        // branch.
        throw NoWhenBranchMatchedException()
    }
    // Re-run this dialog with the same arguments when it is recomposed.
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = { nextComposer: n0.n_2, _: Int ->
            present(dialogState, nextComposer, n0.t_2.n(changed.or(1)))
        }
    }
}
