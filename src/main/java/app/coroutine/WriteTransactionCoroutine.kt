/*
 * Runs the block on the hooks object, cast to Transaction, ignoring the TransactionContext
 * argument.
 */
package app.coroutine

import app.coroutine.TransactionContext

public class WriteTransactionCoroutine(
    val transactionType: suspend (Transaction) -> Any?,
    val context: TransactionHooks,
    val contextUpdatable: TransactionRunner,
    val retryScope: RetryScope,
) : suspend (TransactionContext) -> Any? {
    public override suspend fun invoke(p1: TransactionContext): Any? {
        val result = transactionType.invoke(context as Transaction)
        // Cast after the block runs, so a non-Write hooks object fails only after the block's
        // effects.
        val write = context as SqlDelightTransaction.Write
        // Signals the retry scope only when the write transaction reports changes.
        if (write.hasChanges) {
            retryScope.signal()
        }
        return result
    }
}
