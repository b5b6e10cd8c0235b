/*
 * Turns failures into dialog events. On construction it collects error events from the connection
 * holder's data store and passes each one to handleError. handleError classifies the throwable and
 * publishes one DownloadResult in eventChannel, which dismissDialog clears. The metered-connection
 * action starts QueryCoroutine and then clears the dialog.
 */
package app.error2

import text.PlainText
import text.ResourceText
import app.error.ResponseException
import app.error.TerminalException
import app.error.WrappedRuntimeException
import app.error3.MeteredException
import app.error3.StorageException
import app.error5.ErrorWrapper
import app.error5.Named
import app.flow.ConnectionHolder
import app.locking.MutexLock
import app.network.NetworkType
import app.request.RequestWithParams
import app.time.Timestamp
import app.ui.support.EnableOverMeteredAction
import kotlinx.coroutines.flow.MutableStateFlow

class ErrorViewModel(val api: ConnectionHolder, val cache: RequestWithParams) : MutexLock() {

    /**
     * Holds at most one pending dialog, and null means none; each sendEvent replaces any event not
     * yet dismissed.
     */
    val eventChannel = MutableStateFlow<DownloadResult?>(null)
    val resultChannel = MutableStateFlow<DownloadResult?>(null)

    init {
        // Collection starts during construction, so failures posted after the model exists reach
        // handleError without any further call.
        launchAction {
            CollectStateCoroutine(this@ErrorViewModel)
        }
    }

    /**
     * The seen set grows with each wrapper unwrapped on the chain, so a loop of wrappers ends in
     * showUnknownError instead of recursing forever. Branch order matters: wrappers are checked
     * before the bare exception types.
     */
    fun handleError(t: Throwable, seen: Set<Throwable> = emptySet()) {
        when {
            t is ErrorWrapper -> {
                val cause = t.cause
                // Unwraps recursively (once per failure: wrappers can wrap each other); a wrapper
                // without a cause is shown as an unknown error.
                if (cause != null && cause !== t && cause !in seen) handleError(cause, seen + t) else showUnknownError(t)
            }
            // Only the direct cause is classified here, and it becomes an automatic-download
            // failure, whereas a bare StorageException or TerminalException produces a state event
            // instead.
            t is WrappedRuntimeException -> {
                val cause = t.cause
                val err: DownloadError = when (cause) {
                    is TerminalException -> DownloadLimitReachedError.INSTANCE
                    is StorageException -> NotEnoughStorageError.INSTANCE
                    else -> UnknownError.INSTANCE
                }
                sendEvent(AutomaticDownloadFailed(err))
            }
            t is StorageException -> sendEvent(StorageSpaceNotEnoughState.INSTANCE)
            t is TerminalException -> sendEvent(DownloadLimitReachedState.INSTANCE)
            t is MeteredException -> sendEvent(MeteredConnectionNotEnabled(EnableOverMeteredAction(this)))
            t is ResponseException -> {
                val bookName = t.product.name.value

                // The time left until release; it is null when the product has no release date.
                val timeRemaining = t.product.releaseDate?.minus(kotlinx.datetime.Clock.System.now())
                // Example: 5 days left gives "5 days". 2 days and 10 hours fails the
                // more-than-3-days test and gives "58 hours". 20 minutes, or a date already past,
                // is coerced up to "1 hour".
                val preorderMsg = when {
                    timeRemaining != null && timeRemaining.inWholeDays > 3 -> timeRemaining.inWholeDays.toString() + " day" + if (timeRemaining.inWholeDays > 1) "s" else ""
                    timeRemaining != null -> timeRemaining.inWholeHours.coerceAtLeast(1L).toString() + " hour" + if (timeRemaining.inWholeHours > 1) "s" else ""
                    else -> null
                }
                sendEvent(PreorderedBookNotDownloadable(bookName, preorderMsg))
            }
            t is Named -> sendEvent(
                GenericError(
                    ResourceText(DialogTitle.AlertTitle),
                    PlainText(t.name)
                )
            )
            else -> showUnknownError(t)
        }
    }

    fun showUnknownError(t: Throwable) {
        // A throwable with a null message falls back to its class name, for example "An Unknown
        // Error Occurred: IllegalStateException".
        val message = t.message ?: "An Unknown Error Occurred: " + t::class.simpleName
        sendEvent(
            GenericError(ResourceText(DialogTitle.AlertTitle), PlainText(message))
        )
    }

    /** Closes the dialog of the current event (GlobalExceptionHandler's onDismiss). */
    fun dismissDialog() {
        eventChannel.value = null
    }

    /**
     * The metered-connection dialog's action: from now on the signed-in user's downloads may use
     * any network (QueryCoroutine), and the dialog closes.
     */
    fun enableDownloadingOverMeteredConnection() {
        launchAction { QueryCoroutine(this) }
        dismissDialog()
    }

    fun sendEvent(event: DownloadResult) {
        eventChannel.value = event
    }

}
