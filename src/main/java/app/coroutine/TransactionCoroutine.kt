/*
 * Wraps the hooks object as a TransactionElement and delegates to TransactionBlockCoroutine, which
 * runs the block inside the runner's slots.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class TransactionCoroutine(
    val context: TransactionHooks,
    val contextUpdatable: TransactionRunner,
    val transactionType: suspend (Transaction) -> Any?,
) : suspend (CoroutineScope) -> Any? {
    // Runs the block with the transaction placed in the coroutine context.
    override suspend fun invoke(p1: CoroutineScope): Any? {
        // Throws ClassCastException unless the hooks object is also a Transaction.
        val key = context as Transaction
        val singleThreadedWriteContext = TransactionElement(key)
        val transactionBlockCoroutine =
            TransactionBlockCoroutine(context, contextUpdatable, transactionType)
        return withContext(singleThreadedWriteContext, transactionBlockCoroutine)
    }
}
