/*
 * Calls its stored block, casting the argument to TransactionContext first.
 */
package app.usecase

import app.coroutine.TransactionContext

class TransformLambda(
    private val block: suspend TransactionContext.() -> Any?,
) {
    suspend operator fun invoke(value: Any?): Any? = block(value as TransactionContext)
}
