/*
 * Fetches a bookmark by id and posts it as a PlayBookmarkEvent; if it is absent, nothing is
 * posted.
 */
package app.billing.sync

import app.sync4.SyncRepository
import bookmarks.Id
import bookmarks.PlayBookmarkEvent

suspend fun publishResult(holder: SyncHolder, request: Id) {
  val bookmark = (holder.repository as SyncRepository).store.fetchItem(request)
  if (bookmark != null) {
    holder.eventBus.postEvent(PlayBookmarkEvent(bookmark))
  }
}
