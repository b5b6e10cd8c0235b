package app.usecase

import app.coroutine.TransactionContext

/** Runs a use case's block in a transaction of the kind its handler stands for (read or write). */
interface DispatchTarget {
    suspend fun <R> dispatch(block: suspend TransactionContext.() -> R): R
}
