/*
 * Applies a single bookmark id to the holder's sync store.
 */
package app.billing.sync

import app.sync4.SyncRepository
import bookmarks.Id

suspend fun saveRequest(holder: SyncHolder, request: Id) {
  (holder.repository as SyncRepository).store.applyItem(request)
}
