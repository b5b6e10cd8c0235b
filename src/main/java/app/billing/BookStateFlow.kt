/*
 * Continuation that builds a live state stream for one owned book. From the key's user-book id it
 * reaches the sync manager's download repository and its query store, then runs a book query and a
 * progress query for the same SKU and user, each passed through mapToOneOrNull. The repository's
 * download observation is transformed with DownloadTransform, and all three streams are merged by
 * a DownloadStateCombiner into one flow.
 */
package app.billing

import app.coroutine.QueryStore
import app.db.BookQuery
import app.download.sync.DownloadRepository
import app.download.sync.DownloadStateCombiner
import app.download.sync.DownloadTransform
import app.download.sync.OperatorFlow
import app.mapping.RowMapper
import app.sync3.SyncManager
import kotlinx.coroutines.flow.Flow

class BookStateFlow(private val store: BookStoreRepository) : suspend (UserBookKey) -> Flow<*> {

    override suspend operator fun invoke(key: UserBookKey): Flow<*> {
        val userBookId = key.bookId
        // This cast throws ClassCastException when syncQueue is not a SyncManager, and the holder
        // cast below fails the same way for a non-QueryStore value.
        val repository: DownloadRepository = (store.syncQueue as SyncManager).source
        val queryStore = repository.database.holder.value as QueryStore
        val bookQueries = queryStore.queries.bookQueries()
        val bookProductId = userBookId.bookProductId
        val sku = bookProductId.sku
        val userId = userBookId.userId
        val userIdValue = userId.value

        val bookRows = QueryStore.mapToOneOrNull(
            gc.a_2.i1(BookQuery(bookQueries, sku, userIdValue, RowMapper(12), 0))
        )
        val bookFlow = c7.d_2.K(h0.o8_2(bookRows, 21))
        val progressFlow = c7.d_2.K(
            QueryStore.mapToOneOrNull(
                gc.a_2.i1(queryStore.queries.progressQueries().selectProgress(userId.value, bookProductId.sku))
            )
        )
        val downloadFlow = c7.d_2.H0(
            repository.observeDownload(userBookId),
            DownloadTransform(userBookId, repository)
        )
        val combiner = DownloadStateCombiner(userBookId, repository)
        // Book row, progress and download state merged into one stream
        val flows = arrayOf<Flow<*>>(bookFlow, progressFlow, downloadFlow)
        return c7.d_2.K(OperatorFlow(flows, 8, combiner))
    }
}
