/*
 * Hands the stored throwable to the error callback from within a coroutine scope.
 */
package app.cache2

import kotlinx.coroutines.CoroutineScope

class ErrorReporter(
    private val block: suspend (Throwable) -> Any?,
    private val cause: Throwable,
) {
    suspend fun CoroutineScope.report() {
        block(cause)
    }
}
