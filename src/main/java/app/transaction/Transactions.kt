package app.transaction

import app.coroutine.CoroutineScopedData
import app.coroutine.TransactionApi
import app.coroutine.TransactionContext
import app.coroutine.TransactionHooks

/*
 * The ways the app asks for a transaction. Read ones open a root (read) transaction, write ones
 * a nested (write) transaction; each joins the transaction the coroutine already runs in. The
 * exception made here is the call site a failure is reported under.
 */

suspend fun <T> withReadConnection(transactor: TransactionApi, block: suspend () -> T): T =
    transactor.runInTransaction(CoroutineScopedData("Read transaction failed.")) { block() }

suspend fun <T> withWriteConnection(transactor: TransactionApi, block: suspend () -> T): T =
    transactor.runInNestedTransaction(CoroutineScopedData("Write transaction failed.")) { block() }

suspend fun <T> withReadTransaction(transactor: TransactionApi, block: suspend () -> T): T =
    withReadConnection(transactor, block)

suspend fun <T> withWriteTransaction(transactor: TransactionApi, block: suspend () -> T): T =
    withWriteConnection(transactor, block)

/** A read whose body is given the transaction. */
suspend fun <T> readTransaction(transactor: TransactionApi, block: suspend (TransactionContext) -> T): T =
    transactor.runInTransaction(CoroutineScopedData("Read transaction failed.")) { block(this as TransactionContext) }

/** A write whose body is given the transaction. */
suspend fun <T> writeTransaction(transactor: TransactionApi, block: suspend (TransactionContext) -> T): T =
    transactor.runInNestedTransaction(CoroutineScopedData("Write transaction failed.")) { block(this as TransactionContext) }

/** A write whose body may read and write (the sync loops). */
suspend fun <T> inTransaction(transactor: TransactionApi, block: suspend (TransactionContext) -> T): T =
    writeTransaction(transactor, block)

/** A write with the transaction as the body's receiver (session setup). */
suspend fun <T> runInTransaction(transactor: TransactionApi, block: suspend TransactionHooks.() -> T): T =
    transactor.runInNestedTransaction(CoroutineScopedData("Write transaction failed."), block)

/** A read of one value. */
suspend fun <T> TransactionApi.withResult(block: suspend () -> T): T =
    withReadConnection(this, block)
