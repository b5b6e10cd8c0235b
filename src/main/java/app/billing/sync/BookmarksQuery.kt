package app.billing.sync

import app.aldarel.AldaRelRepository
import app.book.BookProductId
import app.bookmark2.CartSyncer
import app.cash.sqldelight.async.coroutines.awaitAsList
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.database.AppDatabase
import bookmarks.BookmarkWithTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The bookmark list of one book (BookmarkManageViewModel's source, observed through
 * app.flow.QueryFlows.observe): the signed-in user's bookmarks of [productId], each with its
 * track, ordered by creation time as the user's bookmark sort setting says (ascending or
 * descending). It is read again whenever the Bookmark table changes (a bookmark added, noted,
 * deleted or synced from the server) and whenever the signed-in user or the sort setting changes;
 * null while nobody is signed in. Bookmarks whose track is not stored are left out.
 */
class BookmarksQuery(
    @JvmField val holder: SyncHolder,
    @JvmField val productId: BookProductId,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observe(database: AppDatabase): Flow<List<BookmarkWithTrack>?> =
        database.userDao().observeLoggedInUser().asFlow()
            .mapToOneOrNull(Dispatchers.IO)
            .map { user -> user?.let { it.id to it.isBookmarkCreatedAtSortAsc } }
            .distinctUntilChanged()
            .flatMapLatest { user ->
                if (user == null) {
                    flowOf(null)
                } else {
                    val (userId, ascending) = user
                    database.bookmarkDao()
                        .findAllByBookProductIdAndUserIdSorted(productId.sku, userId, if (ascending) 1L else 0L)
                        .asFlow()
                        .mapToList(Dispatchers.IO)
                        .map { rows -> withTracks(database, rows) }
                }
            }

    /** Pairs each row with the stored track it points at, keeping the rows' order. */
    private suspend fun withTracks(database: AppDatabase, rows: List<app.database.Bookmark>): List<BookmarkWithTrack> {
        if (rows.isEmpty()) return emptyList()
        val tracks = with(AldaRelRepository.Companion) {
            database.trackDao().observeTrack(productId.sku).awaitAsList().map { it.toRecord() }
        }.associateBy { it.trackId }
        return rows.map(CartSyncer.Companion::toCartItem).mapNotNull { bookmark ->
            tracks[bookmark.trackId]?.let { BookmarkWithTrack(bookmark, it) }
        }
    }
}
