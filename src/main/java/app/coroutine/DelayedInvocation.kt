/*
 * Waits for the retry scope's maxDelay, then calls the action with a new TransactionStateException
 * and the exception context captured at construction. The action's result is discarded.
 */
package app.coroutine

import app.error5.ExceptionHandlerContext
import app.functional.TernaryFunction
import app.coroutine.TransactionStateException

class DelayedInvocation(
    private val retryScope: RetryRunner,
    private val action: suspend (Any?, Any?) -> Any?,
    private val exceptionContext: ExceptionHandlerContext
) {
    suspend operator fun invoke() {
        val delayMs = retryScope.maxDelay
        DelayUtils.delay(delayMs)
        action.invoke(TransactionStateException(5), exceptionContext)
    }
}
