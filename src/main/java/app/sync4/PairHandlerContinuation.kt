/*
 * Loads items for a book product and user pair through the dispatcher.
 */
package app.sync4

import app.book.BookProductId
import app.user.UserId

internal suspend fun SyncRepository.handlePair(pair: Pair<BookProductId, UserId>): Any? =
    dispatcher.loadItemsFor(pair.first, pair.second)
