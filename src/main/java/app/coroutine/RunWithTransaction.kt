/*
 * Runs a NestedTransactionContinuation inside a slot from the runner's slot pool, with the hooks
 * installed as the current transaction.
 */
package app.coroutine

import app.functional.BinaryFunction
import kotlinx.coroutines.withContext

class RunWithTransaction(
    private val hooks: TransactionHooks,
    private val runner: TransactionRunner,
    private val block: BinaryFunction
) {
    suspend operator fun invoke(): Any? {
        // Throws ClassCastException when the hooks object is not also a TransactionContext.
        val txn = hooks as TransactionContext
        return withContext(TransactionElement(txn)) {
            runner.slotPool.withSlot {
                NestedTransactionContinuation(
                    hooks,
                    runner,
                    block
                ).invoke()
            }
        }
    }
}
