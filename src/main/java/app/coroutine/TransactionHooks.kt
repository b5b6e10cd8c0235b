package app.coroutine

import app.database.AppDatabase
import app.functional.UnaryFunction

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
}
