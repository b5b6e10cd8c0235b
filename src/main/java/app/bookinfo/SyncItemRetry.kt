/*
 * Removes one book product id from the combined source's database.
 */
package app.bookinfo

import app.book.BookProductId

class SyncItemRetry(
    private val source: CombinedBookFlow,
    private val item: BookProductId,
) {
    suspend fun execute() {
        source.database.removeBook(item)
    }
}
