package app.db.transactions

import app.coroutine.TransactionApi
import app.coroutine.TransactionContext
import app.transaction.readTransaction

/**
 * A read transaction whose body is given the transaction (BookObserveFlow's ownership lookup); it
 * joins the transaction the coroutine already runs in.
 */
suspend fun <T> TransactionApi.withTransaction(block: suspend (TransactionContext) -> T): T =
    readTransaction(this, block)
