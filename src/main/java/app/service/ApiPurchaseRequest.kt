package app.service

import app.error5.Cancellable
import app.error5.TerminalError
import kotlinx.coroutines.CancellationException

/** How a failure is classified; Java callers name this helper ApiPurchaseRequest. */
object ApiPurchaseRequest {
    /** True for a failure that says it is terminal. */
    @JvmStatic
    fun isTerminal(throwable: Throwable): Boolean = throwable is TerminalError && throwable.isTerminal()

    /** True for a coroutine cancellation, or a failure that says it stands for one. */
    @JvmStatic
    fun isCancellation(throwable: Throwable): Boolean =
        throwable is CancellationException || (throwable is Cancellable && throwable.isCancellation())
}
