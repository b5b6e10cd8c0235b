package mn

import app.coroutine.TransactionContext
import app.transaction.currentTransaction
import kotlin.coroutines.CoroutineContext

/**
 * Static helpers that the shrinker merged under this name; the callers here ask it for the
 * transaction the coroutine runs in.
 */
object g0_2 {
    /** The transaction this coroutine runs in, or null. */
    @JvmStatic
    fun x(context: CoroutineContext): TransactionContext? = currentTransaction(context)
}
