package app.service

import app.error5.CancellationCause
import app.error5.ErrorHandlerKey
import app.error5.ExceptionHandlerContext
import app.error5.Named
import kotlin.coroutines.CoroutineContext

/** The failure context the running coroutine carries (set by use cases and the event bus), if any. */
@Suppress("UNCHECKED_CAST")
fun currentExceptionContext(context: CoroutineContext): ExceptionHandlerContext? =
    context[ErrorHandlerKey.KEY as CoroutineContext.Key<ExceptionHandlerContext>]

/**
 * An expected failure is one the app tells the user about: it has a text for users ([Named]) or is
 * terminal. A wrapping failure is judged by what it wraps. Wrapping failures are objects the use
 * cases and listeners reuse, so a chain can come back to one it passed (A wraps B wraps A): then it
 * is not expected.
 */
fun isExpectedException(throwable: Throwable): Boolean {
    val seen = HashSet<Throwable>()
    var current = throwable
    while (current is CancellationCause) {
        if (!seen.add(current)) return false
        current = current.cause ?: return false
    }
    return current is Named || ApiPurchaseRequest.isTerminal(current)
}
