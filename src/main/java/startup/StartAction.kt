package startup

import android.os.Looper

/**
 * The thread the app's store is used on: the main thread. The thunk middlewares take actions only
 * there ([threadId]) and hand the actions their thunks dispatch back to it ([post]).
 */
class StartAction(val threadId: Long = Looper.getMainLooper().thread.id) {
    private val handler = android.os.Handler(Looper.getMainLooper())

    val isCurrent: Boolean get() = Thread.currentThread().id == threadId

    /** Runs [block] now when called on the store's thread, else queued on it in call order. */
    fun post(block: () -> Unit) {
        if (isCurrent) block() else handler.post(block)
    }
}
