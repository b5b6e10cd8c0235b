package app.coroutine

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

public class SafeTransactionCoroutine(
    val block: suspend (RetryScope) -> Any?,
    val contextUpdatable: RetryRunner,
) : suspend () -> Any? {
    public override suspend fun invoke(): Any? {
        try {
            return block.invoke(contextUpdatable.retryScope)
        } finally {
            // Waits on the retry scope even when the block failed or was cancelled.
            val update = AwaitCoroutine(contextUpdatable)
            // NonCancellable lets the wait finish even when the caller is already cancelled.
            withContext(NonCancellable, update)
        }
    }
}
