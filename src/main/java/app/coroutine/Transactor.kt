package app.coroutine

/**
 * Runs bodies in database transactions. [runInTransaction] opens a read (root) transaction,
 * [runInNestedTransaction] a write (nested) one; either joins the transaction the coroutine
 * already runs in. A failure of the body is thrown wrapped in [scopedData], the exception made
 * at the call site, so its stack trace names the caller.
 */
interface Transactor {
    suspend fun <T> runInTransaction(
        scopedData: CoroutineScopedData,
        body: suspend SqlTransaction.() -> T
    ): T

    suspend fun <T> runInNestedTransaction(
        scopedData: CoroutineScopedData,
        body: suspend SqlTransaction.() -> T
    ): T
}
