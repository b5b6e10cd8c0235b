/*
 * Narrows a list of books by two independent criteria, storage state and completion, using each
 * book's download status record for the current user. The constructor supplies the list, the user,
 * the lookup source and both modes. filterItems walks the list once, keeps input order and returns
 * a new list.
 */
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
            // The lookup key combines the item's active product sku with the current user's id.
            val userBook =
                purchaseChecker.source.findDownloadStatus(UserBookId(BookProductId(it.activeProduct.sku), UserId(user.userId)))

            val keepForStorage = when (filterMode) {
                StorageFilter.ALL -> true
                // Every mode other than ALL dereferences the status with !!, so an item with no
                // status record throws instead of being skipped.
                StorageFilter.DOWNLOADED -> userBook!!.downloadState.isDownloaded()
                StorageFilter.NOT_DOWNLOADED -> !userBook!!.downloadState.isDownloaded()
            }
            val keepForPurchased = when(purchaseMode) {
                ProgressFilter.ALL -> true
                ProgressFilter.FINISHED -> userBook!!.isFinished
                ProgressFilter.UNFINISHED -> !userBook!!.isFinished
                // NOT_STARTED keeps every item here: the library query already applies it.
                ProgressFilter.NOT_STARTED -> true
            }

            // An item is kept only when both checks pass. For example, DOWNLOADED with UNFINISHED
            // drops a downloaded but finished book.
            if (keepForStorage && keepForPurchased) {
                itemsFinal.add(it)
            }
        }
        return itemsFinal
    }
}
