/*
 * Adds one book product id to the combined source's database.
 */
package app.bookinfo

import app.book.BookProductId

class SyncItem(
    private val source: CombinedBookFlow,
    private val item: BookProductId,
) {
    suspend fun execute() {
        source.database.addBook(item)
    }
}
