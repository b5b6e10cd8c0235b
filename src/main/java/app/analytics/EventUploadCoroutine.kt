/*
 * Inserts one play-duration event through the playback DAO, but only inside an active nested
 * transaction, which it marks as having writes.
 */
package app.analytics

import app.model.TimeReportData
import app.coroutine.NestedTransactionBlock
import app.coroutine.TransactionContext
import kotlin.coroutines.coroutineContext
import app.coroutine.TransactionStateException

class EventUploadCoroutine(val database: DependencyBundle, val event: TimeReportData) : suspend (TransactionContext) -> Unit {
    override suspend fun invoke(scope: TransactionContext) {
        // Throws TransactionStateException(6) when the coroutine context yields no
        // NestedTransactionBlock, so the insert never runs outside one.
        val transaction = mn.g0_2.x(coroutineContext) as? NestedTransactionBlock ?: throw TransactionStateException(6)
        // The flag is set before the insert, so it is already true if the DAO call throws.
        transaction.hasWrites = true
        database.config.playbackDao().insertPlayDurationEvent(event.duration, event.bookId, event.sku, event.appPlatform, event.appVersion, event.createdAt, event.error)
    }
}
