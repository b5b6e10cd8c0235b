/*
 * Narrows the event bus flow to PlayBookmarkEvent items, including those publishResult posts.
 */
package app.billing.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import bookmarks.PlayBookmarkEvent

fun observeSecondType(holder: SyncHolder): Flow<PlayBookmarkEvent> {
  return holder.eventBus.events.filterIsInstance<PlayBookmarkEvent>()
}
