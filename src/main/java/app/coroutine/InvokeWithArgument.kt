/*
 * Calls the stored block with the given TransactionContext and returns its result.
 */
package app.coroutine

import app.functional.BinaryFunction

class InvokeWithArgument(
    private val block: suspend (Any?) -> Any?,
    private val state: TransactionContext) {
    suspend operator fun invoke() = block.invoke(state)
}
