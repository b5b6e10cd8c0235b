/*
 * Runs a write transaction on the owner's database, rooted in a WriteTransactionCoroutine that
 * carries the caller's block, the hooks, the owner and the retry scope given at invocation.
 */
package app.coroutine

internal class InnerRunContinuation(
    private val adapter: TransactionHooks,
    private val ownerRef: TransactionRunner,
    private val callerBlock: suspend (Any?) -> Any?
) : suspend (RetryScope) -> Any? {

    override suspend fun invoke(state: RetryScope): Any? {
        return ownerRef.database.withTransaction(
            readOnly = false,
            root = WriteTransactionCoroutine(
                callerBlock = callerBlock,
                adapter = adapter,
                ownerRef = ownerRef,
                state = state
            )
        )
    }
}
