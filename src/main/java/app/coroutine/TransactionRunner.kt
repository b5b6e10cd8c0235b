/*
 * Runs SQL bodies either in a new transaction or inside the one already found in the coroutine
 * context. With no current transaction, the body runs in a pool slot through runInDatabase, then
 * is committed on success or rolled back on failure. With a current transaction, the body runs on
 * it directly, and the enclosing call keeps commit and rollback. Any failure other than
 * cancellation is stored as scopedData's cause, and scopedData is thrown in its place. The body
 * runs under a CallSiteContext built from the caller's base context.
 */
package app.coroutine

import app.error5.ExceptionHandlerContext as CallSiteContext
import app.configuration.Configuration2 as Configuration
import app.service.currentExceptionContext as baseContext
import app.database.AppDatabase
import app.database.DatabaseHolder
import kotlinx.coroutines.withContext
import app.transaction.currentTransaction
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import app.coroutine.TransactionStateException

class TransactionRunner(
    val database: AppDatabase,
    databaseHolder: DatabaseHolder,
    configuration: Configuration,
    dispatcher: Lazy<*>
) : TransactionApi {

    private val callbackDatabase = databaseHolder.databaseAlias
    /**
     * The pool size is the configured read transaction count plus one, so 4 concurrent reads give
     * 5 slots.
     */
    private val slotPool = TransactionPool(configuration.database.concurrentReadTransactionCount + 1)
    val transactionState = RetryRunner(configuration)
    private val dispatcherContext = dispatcher

    override suspend fun <T> runInTransaction(
        scopedData: CoroutineScopedData,
        body: suspend SqlTransaction.() -> T
    ): T {
        val transaction = RootTransactionBlock(callbackDatabase)
        when (val currentTransaction = currentTransaction(coroutineContext)) {
            null -> {
                // withSlot gives the slot back before it returns, so the commit below runs after
                // the slot has been released.
                val result = try {
                    withContext(CallSiteContext(baseContext(coroutineContext), scopedData)) {
                        slotPool.withSlot { transaction.runInDatabase { transaction.body() } }
                    }
                } catch (e: CancellationException) {
                    transaction.rollback()
                    throw e
                } catch (e: Throwable) {
                    // The failure is attached to the call site, which is thrown in its place.
                    scopedData.cause = e
                    transaction.rollback()
                    throw scopedData
                }
                // The commit sits outside the try, so a failing commit is neither rolled back here
                // nor wrapped in scopedData.
                transaction.commit()
                return result
            }

            is SqlTransaction -> {
                if ((transaction as Any) is NestedTransactionBlock && currentTransaction is RootTransactionBlock) {
                    throw TransactionStateException(3)
                }
                // This path takes no slot and does no commit or rollback. The body joins the
                // enclosing transaction, and whoever opened that transaction finishes it.
                try {
                    return withContext(CallSiteContext(baseContext(coroutineContext), scopedData)) {
                        currentTransaction.body()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    scopedData.cause = e
                    throw scopedData
                }
            }

            else -> error("Active transaction is not a SqlDelightTransaction. Was: ${currentTransaction::class}")
        }
    }


    override suspend fun <T> runInNestedTransaction(
        scopedData: CoroutineScopedData,
        body: suspend SqlTransaction.() -> T
    ): T {
        // This block is built on database, whereas runInTransaction uses the holder's
        // databaseAlias.
        val transaction = NestedTransactionBlock(database)
        when (val currentTransaction = currentTransaction(coroutineContext)) {
            null -> {
                // The fresh-transaction path matches runInTransaction: the body runs in a slot, a
                // failure triggers rollback and the wrapped rethrow, and success leads to commit
                // after the slot is released.
                val result = try {
                    withContext(CallSiteContext(baseContext(coroutineContext), scopedData)) {
                        slotPool.withSlot { transaction.runInDatabase { transaction.body() } }
                    }
                } catch (e: CancellationException) {
                    transaction.rollback()
                    throw e
                } catch (e: Throwable) {
                    // The failure is attached to the call site, which is thrown in its place.
                    scopedData.cause = e
                    transaction.rollback()
                    throw scopedData
                }
                transaction.commit()
                return result
            }

            is SqlTransaction -> {
                // A nested call may not join a root transaction. It may only join an enclosing
                // transaction that is not a RootTransactionBlock.
                if (currentTransaction is RootTransactionBlock) {
                    throw TransactionStateException(3)
                }
                try {
                    return withContext(CallSiteContext(baseContext(coroutineContext), scopedData)) {
                        currentTransaction.body()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    scopedData.cause = e
                    throw scopedData
                }
            }

            else -> error("Active transaction is not a SqlDelightTransaction. Was: ${currentTransaction::class}")
        }
    }

}
