package app.billing.sync

import app.download.sync.MultiFlowCollector
import bookmarks.PlayBookmarkEvent

fun observeSecondType(holder: SyncHolder): MultiFlowCollector<PlayBookmarkEvent> {
  // Mirrors observeFirstType for PlayBookmarkEvent, the type publishResult posts.
  return MultiFlowCollector(holder.eventBus.events, 7, PlayBookmarkEvent::class)
}
