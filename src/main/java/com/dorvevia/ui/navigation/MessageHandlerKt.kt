/*
 * Turns a stream of app messages into on-screen feedback: API errors and purchase successes become
 * snackbars, and every other non-null message becomes a dialog. AppMessageHandler collects
 * messageHandler.messages in one long-lived effect and either shows a snackbar in the persistent
 * bar's scaffold or writes the message into a shared MutableState. HandleComplexDialogs reads that
 * state on each recomposition and draws the dialog that matches the message's type, while a null
 * message clears it. Dialog buttons and finished snackbars call messageHandler.flush() to end the
 * current message. mapToMessage turns an ApiFailure into the snackbar text.
 */
package com.dorvevia.ui.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import app.errors.ApiError
import app.state2.ApiErrorMessage
import app.errors.NoConnectionError as NetworkUnreachable
import app.errors.NotFoundError
import app.errors.ServerError
import app.errors.TimeoutError
import app.errors.UnauthorizedError
import playback.PlayRequest
import com.dorvevia.ui.MessageHandlerImp
import com.dorvevia.ui.components.core.BSABottomSheetScaffoldState
import com.dorvevia.ui.components.dialog.BasicAlertDialog
import com.dorvevia.ui.components.dialog.CustomViewDialogWithDismiss
import com.dorvevia.ui.screens.diologs.SyncBookDialog
import com.dorvevia.ui.screens.diologs.WelcomeDialog
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.viewmodel.PersistentBarViewModel
import com.dorvevia.unlimited.R
import resources.LocalVectorResources as LocalAppConfig
import kotlinx.coroutines.launch
import billing.RemoveFromLibrary2
import app.state2.AccountCreationSuccess
import app.state2.AccountDeletedSuccessfully
import app.state2.AppVersionMessage
import app.state2.CannotPlayPreOrder
import app.state2.CannotPurchaseFromDemoAccount
import app.state2.DeleteAccountDialog
import app.state2.DeleteFromLibrary
import app.state2.ApiErrorMessage as ErrorMessage
import app.state2.FailedToRedeemPurchasedBook
import app.state2.GeneralAlert
import app.state2.GeneralPurchaseFailedBecauseOfOutstandingBook
import app.state2.GeneralPurchaseSuccess
import app.state2.InvalidEmailAddress
import message.Message
import app.state2.PasswordValidationError
import app.state2.PurchasePendingPayment
import app.state2.ResetPassword
import app.state2.SimpleAlert
import app.state2.SyncBookLocation
import app.state2.ValidationError
import app.state2.WelcomeToStore as WelcomeToDownpour
import app.state2.WrongUsernameOrPassword
import playback.toUri
import app.result.SetSyncEnabledUseCase

@Composable
fun AppMessageHandler(
    messageHandler: MessageHandlerImp,
    persistentBarViewModel: PersistentBarViewModel,
    navHostController: NavHostController
) {
    // Holds the message the dialog layer draws, where null means no dialog; remember keeps it
    // across recompositions of this composable.
    val complexDialogState = remember { mutableStateOf<Message?>(null) }

    // The constant key starts the collector once, when this composable enters composition, so
    // recompositions do not restart it; it is cancelled when the composable leaves.
    LaunchedEffect(key1 = "message-handler") {
        // Each message is handled inside the collect lambda, and showSnackbar suspends until the
        // snackbar closes, so no later message is handled while a snackbar is up.
        messageHandler.messages.collect { message ->
            when (message) {
                is ErrorMessage -> {
                    // The cast expects the bar state to be a BSABottomSheetScaffoldState; any
                    // other type throws ClassCastException inside the effect and ends the
                    // collection.
                    val state = persistentBarViewModel.state.value
                    val snackbarHostState = (state as BSABottomSheetScaffoldState).snackbarHostState
                    // A null action label gives a snackbar with text only, shown for the short
                    // duration.
                    snackbarHostState.showSnackbar(
                        message.rootError.mapToMessage(),
                        null,
                        SnackbarDuration.Short
                    )
                    // Once the snackbar has closed the next message in the queue comes up.
                    messageHandler.flush()
                }

                is GeneralPurchaseSuccess ->  {
                    // Here flush runs before the snackbar appears, while the error branch calls it
                    // only after the snackbar has closed.
                    messageHandler.flush()
                    val state = persistentBarViewModel.state.value
                    val snackbarHostState = (state as BSABottomSheetScaffoldState).snackbarHostState
                    snackbarHostState.showSnackbar(
                        "Added to Library", "", SnackbarDuration.Short
                    )

                }

                // Writing the state recomposes HandleComplexDialogs, which swaps to the new
                // message's dialog, or to none for null.
                null -> complexDialogState.value = null
                else -> complexDialogState.value = message
            }
        }
    }

    // Called on every composition of the handler, so the dialog shown always follows
    // complexDialogState.
    HandleComplexDialogs(
        complexDialogState, navHostController, persistentBarViewModel, messageHandler
    )
}


/**
 * Wraps BasicAlertDialog. The defaults give a single "Ok" button with no-op callbacks, and
 * dismissOnClickOutside also decides whether confirming flushes the message.
 */
@Composable
private fun BasicDialog(
    imp: MessageHandlerImp,
    title: String,
    message: String,
    confirmText: String = "Ok",
    dismissText: String? = null,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    dismissOnClickOutside: Boolean = true,
    dismissAction: String? = null
) {
    // When the dialog can be dismissed, both buttons flush the current message;
    // otherwise the dismiss button does nothing and the dialog stays.
    BasicAlertDialog(
        title,
        message,
        confirmText,
        dismissText,
        dismissAction,
        {
            if (dismissOnClickOutside) {
                imp.flush()
                onDismiss()
            }
        },
        {
            // When dismissOnClickOutside is false, confirming runs onConfirm but does not flush,
            // so the dialog stays up; a forced app update keeps its dialog after the store is
            // opened.
            if (dismissOnClickOutside) imp.flush()
            onConfirm()
        }
    )

}

/**
 * Chooses a dialog by the message's runtime type. A dialog stays in composition as long as
 * complexDialogState holds its message, and message types with no branch here draw nothing.
 */
@Composable
private fun HandleComplexDialogs(
    complexDialogState: MutableState<Message?>,
    navHostController: NavHostController,
    persistentBarViewModel: PersistentBarViewModel,
    messageHandler: MessageHandlerImp
) {
    // The context supplies the string resources and starts the store activity in the update
    // branch.
    val dialogContext = LocalContext.current
    val store = BSAContext.store
    val audioService = BSAContext.audioService
    when (val state = complexDialogState.value) {
        is DeleteFromLibrary -> {
            // The cast expects the books to be a HashSet of BookDao; any other collection type
            // throws ClassCastException during composition.
            val items = state.books as HashSet<app.audiobook.BookDao>
            // BasicDialog flushes before onConfirm runs, because dismissOnClickOutside keeps its
            // default, and then RemoveFromLibrary2 is dispatched with the selected books and true.
            BasicDialog(
                imp = messageHandler,
                title = "Delete from Library",
                message = "These titles will be deleted from your library",
                confirmText = "Delete",
                dismissText = "Cancel",
                onConfirm = {
                    store.dispatch(RemoveFromLibrary2(items, true))
                }
            )
        }

        is DeleteAccountDialog -> {
            val appName = dialogContext.getString(R.string.app_name)
            // The app name is inserted as the format argument of the delete-account text.
            val message = dialogContext.getString(R.string.delete_account_alert_message, appName)
            // Confirming dispatches SetSyncEnabledUseCase(false) and then flushes, while
            // dismissing only flushes.
            CustomViewDialogWithDismiss(title = "Delete Account?",
                confirmButtonText = "Delete",
                onConfirm = {
                    store.dispatch(SetSyncEnabledUseCase(false))
                    messageHandler.flush()
                },
                onDismiss = {
                    messageHandler.flush()
                },
                view = {
                    Text(
                        text = message,
                        style = MaterialTheme.typography.body1,
                        color = DownpourTheme.colors.textPrimary,
                    )
                })
        }

        is WelcomeToDownpour -> {
            // The first callback only flushes; the second goes to the Account screen and then
            // flushes.
            WelcomeDialog({ messageHandler.flush() }, {
                // launchSingleTop stops a second Account entry from being stacked on top of an
                // existing one, and restoreState brings back any state saved for that destination.
                navHostController.navigate(Screen.Account.route) {
                    launchSingleTop = true
                    restoreState = true
                    // Popping up to the graph's start destination with inclusive = true also
                    // removes the start destination, which leaves Account as the only entry on the
                    // back stack.
                    popUpTo(navHostController.graph.findStartDestination().id) {
                        inclusive = true
                    }
                }
                messageHandler.flush()
            })
        }

        is SyncBookLocation -> {
            // With showDialog the user picks whether to jump to the synced position; without it,
            // playback starts there at once.
            if (state.showDialog) {
                SyncBookDialog(
                    state.track.sortOrderAsc,
                    state.device,
                    state.playTime,
                    {
                        messageHandler.flush()
                    }, {
                        // The request carries the track id and the synced time in milliseconds, so
                        // a play time of 90 seconds is sent as 90000; toUri encodes it for
                        // playFromUri.
                        val intent =
                            PlayRequest(null,
                                state.track.trackId,
                                state.playTime.millis, null, false
                            ).toUri()
                        // The URI goes to the audio service's media controller, followed by a
                        // flush so the sync message ends.
                        audioService.controller().transportControls.playFromUri(intent, null)
                        messageHandler.flush()
                    }
                )
            } else {
                // This runs in an effect keyed on the message, so recompositions while this
                // message is still the current state do not run it again.
                LaunchedEffect(state) {
                    val intent =
                        PlayRequest(null,
                            state.track.trackId,
                            state.playTime.millis, null, false
                        ).toUri()
                    audioService.controller().transportControls.playFromUri(intent, null)
                    // Flushing inside the effect ends the message after playback has been
                    // requested once.
                    messageHandler.flush()
                }
            }
        }

        is GeneralPurchaseSuccess -> {
            val book = state.book
            // The scope is bound to this composition, because onConfirm is a plain callback and
            // expandSheet is called inside launch.
            val coroutineScope = rememberCoroutineScope()
            CustomViewDialogWithDismiss(
                title = "Title Added",
                confirmButtonText = "Play Now",
                dismissButtonText = "Play Later",
                onConfirm = {
                    book!!.openBook({
                        // openBook gets a callback that expands the bottom sheet; the book!!
                        // assertion throws if the message carries no book.
                        coroutineScope.launch {
                            persistentBarViewModel.expandSheet()
                        }
                    }, audioService)
                    messageHandler.flush()
                },
                onDismiss = {

                    messageHandler.flush()
                },
            ) {
            }
        }

        is CannotPurchaseFromDemoAccount -> {
            // Like most branches below, this uses BasicDialog's defaults: one "Ok" button that
            // flushes the message.
            BasicDialog(
                imp = messageHandler,
                title = "Alert",
                message = dialogContext.getString(R.string.general_alert_message_cannot_purchase_book_on_demo_account)
            )
        }

        is FailedToRedeemPurchasedBook -> {
            // The support email address resource is passed as the format argument of the failure
            // message.
            BasicDialog(
                imp = messageHandler,
                title = dialogContext.getString(R.string.general_alert_title_failed_to_redeem_purchased_product),
                message = dialogContext.getString(
                    R.string.general_alert_message_failed_to_redeem_purchased_product,
                    dialogContext.getString(R.string.support_email_address)
                )
            )
        }

        is PurchasePendingPayment -> {
            BasicDialog(
                imp = messageHandler,
                title = "Alert",
                message = dialogContext.getString(R.string.simple_alert_purchase_pending_payment)
            )
        }

        is GeneralPurchaseFailedBecauseOfOutstandingBook -> {
            BasicDialog(
                imp = messageHandler,
                title = dialogContext.getString(R.string.general_alert_title_purchase_failed_outstanding_book),
                message = dialogContext.getString(R.string.general_alert_message_purchase_failed_outstanding_book)
            )
        }


        is CannotPlayPreOrder -> {
            // The book title and release date fill the message's format arguments in that order.
            BasicDialog(
                imp = messageHandler,
                title = dialogContext.getString(R.string.general_alert_title_cannot_play_pre_order_book),
                message = dialogContext.getString(
                    R.string.general_alert_message_cannot_play_pre_order_book,
                    state.bookTitle,
                    state.releaseDate
                )
            )
        }

        is AccountCreationSuccess -> {
            BasicDialog(
                imp = messageHandler,
                title = dialogContext.getString(R.string.general_alert_title_account_creation_success),
                message = dialogContext.getString(R.string.general_alert_message_account_creation_success)
            )
        }

        is ValidationError -> {
            // The message's own text is inserted into the validation error template.
            BasicDialog(
                imp = messageHandler,
                title = dialogContext.getString(R.string.general_alert_title_validation_error),
                message = dialogContext.getString(
                    R.string.general_alert_message_validation_error,
                    state.message
                )
            )
        }

        is AccountDeletedSuccessfully -> {
            BasicDialog(
                imp = messageHandler,
                title = "Success!",
                message = dialogContext.getString(R.string.delete_account_success_alert_message)
            )
        }

        is ResetPassword -> {
            // The reset-password text is formatted with the email address carried by the message.
            BasicDialog(
                imp = messageHandler,
                title = dialogContext.getString(R.string.general_alert_title_reset_password_request),
                message = dialogContext.getString(
                    R.string.general_alert_message_reset_password_request,
                    state.emailAddress
                )
            )
        }

        is WrongUsernameOrPassword -> {
            BasicDialog(
                imp = messageHandler,
                title = dialogContext.getString(R.string.general_alert_title_wrong_username_or_password),
                message = dialogContext.getString(R.string.general_alert_message_wrong_username_or_password)
            )
        }

        is InvalidEmailAddress -> {
            BasicDialog(
                imp = messageHandler,
                title = dialogContext.getString(R.string.general_alert_title_invalid_email_address),
                message = dialogContext.getString(R.string.general_alert_message_invalid_email_address)
            )
        }

        is PasswordValidationError -> {
            BasicDialog(
                imp = messageHandler,
                title = dialogContext.getString(R.string.general_alert_title_password_validation_error),
                message = dialogContext.getString(R.string.general_alert_message_password_validation_error)
            )
        }

        is SimpleAlert -> {
            // Uses the message's text as it is, under a fixed "Alert" title.
            BasicDialog(
                imp = messageHandler,
                title = "Alert",
                message = state.message
            )
        }

        is GeneralAlert -> {
            // Both the title and the body come from the message itself.
            BasicDialog(
                imp = messageHandler,
                title = state.title,
                message = state.message
            )
        }

        is AppVersionMessage -> {
            // The package name from LocalAppConfig is appended as the id parameter of the Play
            // Store details URL.
            val packageName = LocalAppConfig.current.strings.appPackageName
            // When forceUpdate is true, dismissOnClickOutside becomes false, so the dismiss
            // callback does nothing and confirming does not flush, which keeps the dialog on
            // screen.
            BasicDialog(
                imp = messageHandler,
                title = state.title,
                message = state.message,
                confirmText = "Update",
                onConfirm = {
                    val url =
                        "https://play.google.com/store/apps/details?id=$packageName"
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                            // FLAG_ACTIVITY_NEW_TASK lets the store open in its own task from
                            // whatever context LocalContext supplies.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    try {
                        dialogContext.startActivity(intent)
                    } catch (exception: ActivityNotFoundException) {
                        // On ActivityNotFoundException the same URL is retried without the
                        // new-task flag. If no app can handle it either, nothing is opened.
                        try {
                            dialogContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (retryException: ActivityNotFoundException) {
                        }
                    }
                },
                dismissOnClickOutside = state.forceUpdate.not(),
                dismissAction = "app_update_dialog"
            )
        }

        else -> {

        }
    }
}


/**
 * Builds the snackbar text for an API failure. Because this when is an expression with no else
 * branch, it compiles only if it covers every subtype of ApiFailure.
 */
private fun app.errors.ApiFailure.mapToMessage(): String {
    // An ApiError whose apiError is X and apiMessage is Y gives "X - Y"; NotFoundError and
    // ServerError map to the same text.
    return when (this) {
        is ApiError -> "${this.apiError} - ${this.apiMessage}"
        is NetworkUnreachable -> "Network not reachable, please try connecting to WiFi or turn off Airplane Mode and try again"
        is TimeoutError -> "Network timeout error"
        is NotFoundError -> "Unknown server error "
        is ServerError -> "Unknown server error "
        // UnauthorizedError is matched by equality rather than by a type check.
        UnauthorizedError -> ""
    }
}
