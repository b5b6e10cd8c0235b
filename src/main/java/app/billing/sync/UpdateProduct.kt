/*
 * Replaces a stored bookmark's note with the product id and writes it back; ids with no stored
 * bookmark change nothing.
 */
package app.billing.sync

import app.sync4.SyncRepository
import bookmarks.Bookmark
import bookmarks.Id
import bookmarks.Note

suspend fun updateProduct(holder: SyncHolder, request: Id, productId:String) {
  val bookmark = (holder.repository as SyncRepository).store.fetchItem(request)
  if (bookmark != null) {
    val updated = Bookmark.withNote(bookmark, Note(productId))
    (holder.repository as SyncRepository).store.updateItem(updated)
  }
}
