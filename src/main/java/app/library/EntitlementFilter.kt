package app.library

import app.audiobook.BookDao
import app.book.BookProductId
import app.book.DownloadQueue
import app.book.UserBookId
import app.user.UserId
import filter.ProgressFilter
import filter.StorageFilter
import userstate.CurrentUserState

class EntitlementFilter(
    val items: List<BookDao>,
    val user: CurrentUserState,
    val purchaseChecker: DownloadQueue,
    val filterMode: StorageFilter,
    val purchaseMode: ProgressFilter,
) {
    suspend fun filterItems(): List<BookDao> {
        val itemsFinal = mutableListOf<BookDao>()
        for (it in items) {
            // Items are fetched one at a time, in order, and the output keeps that order.
            val userBook =
                purchaseChecker.source.fetchUserBook(UserBookId(BookProductId(it.activeProduct.sku), UserId(user.userId)))

            val keepForStorage = when (filterMode) {
                StorageFilter.Both -> true
                // The `!!` throws only when a non-Both mode needs a record that is missing.
                StorageFilter.StoredOnly -> userBook!!.downloadState.isDownloaded()
                StorageFilter.NotStoredOnly -> !userBook!!.downloadState.isDownloaded()
            }
            val keepForPurchased = when(purchaseMode) {
                ProgressFilter.Both -> true
                ProgressFilter.FinishedOnly -> userBook!!.isFinished
                ProgressFilter.UnfinishedOnly -> !userBook!!.isFinished
                // LimitedOnly keeps every item here, the same as Both.
                ProgressFilter.LimitedOnly -> true
            }

            // An item is kept only when it passes both the storage and the progress filter.
            if (keepForStorage && keepForPurchased) {
                itemsFinal.add(it)
            }
        }
        return itemsFinal
    }
}
