package app.billing.sync

import app.download.sync.MultiFlowCollector
import bookmarks.BookmarkCreatedEvent

fun observeFirstType(holder: SyncHolder): MultiFlowCollector<BookmarkCreatedEvent> {
  val list = holder.eventBus.events
  // Uses the same bus events and 7 as observeSecondType; only the event class differs.
  return MultiFlowCollector(list, 7, BookmarkCreatedEvent::class)
}
