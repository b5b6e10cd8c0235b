/*
 * Starts body as a child job and registers an ActionLambda to run when that job completes, then
 * runs fallback in a separate async child. Once fallback returns, the body job is cancelled, so
 * the caller gets the fallback's result, not the body's.
 */
package app.coroutine

import app.functional.TernaryFunction
import app.functional.UnaryFunction
import app.service.DateParser
import app.storage.ActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TransactionLauncher(
    private val body: suspend () -> Any?,
    private val retryRunner: RetryRunner,
    private val scope: CoroutineScope,
    private val ternary: TernaryFunction,
    private val fallback: suspend () -> Any?) {
    suspend operator fun invoke(receiver: CoroutineScope): Any? {
        val exceptionContext = DateParser.exceptionContextOf(receiver.coroutineContext)
        val job = receiver.launch(Modifier) { body.invoke() }
        job.invokeOnCompletion(ActionLambda(
            retryRunner,
            scope,
            ternary,
            exceptionContext,
            1
        ))
        val res = receiver.async {
            val r = fallback.invoke()
            // Cancelling here still triggers the completion handler registered above.
            job.cancel(null)
            r
        }
        return res.await()
    }
}
