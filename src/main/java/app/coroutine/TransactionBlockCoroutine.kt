/*
 * Builds an OuterRunContinuation from the hooks, runner and block, then runs it through withSlot
 * on the runner's slots and returns what that yields.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope

class TransactionBlockCoroutine(
    val outer: TransactionHooks,
    val slotPool: TransactionRunner,
    val block: suspend (Transaction) -> Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        val outerRunContinuation =
            OuterRunContinuation(outer, slotPool, block)
        return slotPool.slots.withSlot(outerRunContinuation)
    }
}
