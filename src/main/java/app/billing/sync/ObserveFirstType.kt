/*
 * Narrows the holder's event bus flow to BookmarkCreatedEvent items; other event types are
 * dropped.
 */
package app.billing.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import bookmarks.BookmarkCreatedEvent

fun observeFirstType(holder: SyncHolder): Flow<BookmarkCreatedEvent> {
  val list = holder.eventBus.events
  return list.filterIsInstance<BookmarkCreatedEvent>()
}
