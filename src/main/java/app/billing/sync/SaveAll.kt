/*
 * Applies every given bookmark id to the holder's sync store.
 */
package app.billing.sync

import app.sync4.SyncRepository
import bookmarks.Id

suspend fun saveAll(holder: SyncHolder, keys: Set<Id>) {
  (holder.repository as SyncRepository).store.applyAll(keys)
}
