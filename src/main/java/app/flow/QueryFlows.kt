package app.flow

import app.billing.sync.BookmarksQuery
import app.billing.sync.SyncHolder
import app.coroutine.TransactionHooks
import app.transaction.readTransaction
import bookmarks.BookmarkWithTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The observable reads of the bookmark use cases (SyncHolder), as BookmarkManageViewModel calls them. */
object QueryFlows {
    /**
     * What [query] observes, over the database of [holder]'s transactions (found through one read
     * transaction when the flow is collected). Every collection starts its own observation; the
     * reads run on the IO dispatcher, whatever scope collects.
     */
    @JvmStatic
    fun observe(holder: SyncHolder, query: BookmarksQuery): Flow<List<BookmarkWithTrack>?> = flow {
        val database = readTransaction(holder.transactionApi) { (it as TransactionHooks).database }
        emitAll(query.observe(database))
    }.flowOn(Dispatchers.IO)
}
