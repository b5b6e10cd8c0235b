/*
 * When invoked, asks the owner's transaction state to run an InnerRunContinuation on the owner's
 * dispatcher context and returns whatever that run yields.
 */
package app.coroutine

internal class OuterRunContinuation(
    private val adapter: TransactionHooks,
    private val ownerRef: TransactionRunner,
    private val callerBlock: suspend (Any?) -> Any?
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return ownerRef.transactionState.executeBlock(
            ownerRef.dispatcherContext,
            InnerRunContinuation(
                adapter = adapter,
                ownerRef = ownerRef,
                callerBlock = callerBlock
            )
        )
    }
}
