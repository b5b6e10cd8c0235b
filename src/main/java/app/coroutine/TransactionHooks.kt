package app.coroutine

import app.database.AppDatabase
import app.functional.UnaryFunction
import kotlinx.coroutines.withContext

abstract class TransactionHooks(val database: AppDatabase) {
    /** The same database; the repositories read it under this name. */
    val delegate: AppDatabase get() = database

    /**
     * Hooks run in the order they were added.
     */
    val beforeHooks = mutableListOf<suspend () -> Any?>()

    val afterHooks  = mutableListOf<suspend () -> Any?>()

    // Runs every hook, then rethrows the first failure, if any.
    suspend fun runBeforeHooks() {
        var firstError: Throwable? = null
        beforeHooks.forEach {
            // Catching Throwable keeps one failing hook from skipping the rest; failures after the
            // first are dropped.
            try { it.invoke() }
            catch (e: Throwable) { if (firstError == null) firstError = e }
        }
        firstError?.let { throw it }
    }

    // Runs every hook, then rethrows the first failure, if any.
    suspend fun runAfterHooks() {
        var firstError: Throwable? = null
        afterHooks.forEach {
            try { it.invoke() }
            catch (e: Throwable) { if (firstError == null) firstError = e }
        }
        firstError?.let { throw it }
    }

    /**
     * Runs [block] in one SQLite transaction of [database] with this transaction in the coroutine
     * context (where currentTransaction finds it). The before-hooks run last inside it, so they
     * can still write; a failure rolls the database transaction back.
     */
    suspend fun <T> runInDatabase(block: suspend () -> T): T =
        database.transactionWithResult(false) {
            withContext(TransactionElement(this@TransactionHooks as TransactionContext)) {
                block().also { runBeforeHooks() }
            }
        }

    /** After the database transaction committed: runs the after-hooks (events of the writes). */
    suspend fun commit() {
        runAfterHooks()
    }

    /** After the database transaction rolled back: what the body queued for after commit is dropped. */
    fun rollback() {
        afterHooks.clear()
    }
}
