/*
 * Turns bookmark records fetched through BookApiService into Bookmark objects and sends a Bookmark
 * back as an update. Each method builds a fresh BookApiService over the shared store, so the
 * mapper keeps no state beyond that store. The two load methods differ only in where the book
 * product id comes from.
 */
package app.bookmark

import app.book.BookProductId
import app.rest.BookApiService
import app.network.ApiClient as NetworkStore
import app.track2.TrackId
import app.track2.StartPosition
import app.user.UserId
import bookmarks.Bookmark
import bookmarks.Id
import bookmarks.Note
import java.io.Serializable
import java.util.ArrayList
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class WorkSpecMapper(val store: NetworkStore) {
	suspend fun loadItemsFor(bookProductId:BookProductId, userId:UserId):Serializable {
		val apiService = BookApiService(store)
		val items = apiService.getBookBookmarks(bookProductId)
		// The list is presized to the source size when it is a Collection, else to 10. Positions
		// arrive as seconds, so 90 becomes a 90-second StartPosition.
		return items.mapTo(ArrayList<Bookmark>(if (items is Collection<*>) items.size else 10)) {
			Bookmark(Id(it.id), TrackId(bookProductId, it.trackSystemName), userId, StartPosition(it.trackPositionInSeconds.toDuration(DurationUnit.SECONDS)), it.createdAt, Note(it.note))
		}
	}

	suspend fun loadItems(userId:UserId):Serializable {
		val apiService = BookApiService(store)
		val items = apiService.getBookmarks()
		return items.mapTo(ArrayList<Bookmark>(if (items is Collection<*>) items.size else 10)) {
			// Here each record's sku supplies the product id.
			Bookmark(Id(it.id), TrackId(BookProductId(it.sku), it.trackSystemName), userId, StartPosition(it.trackPositionInSeconds.toDuration(DurationUnit.SECONDS)), it.createdAt, Note(it.note))
		}
	}

	suspend fun enqueue(bookmark:Bookmark) {
		val apiService = BookApiService(store)
		val bookProductId = bookmark.trackId.bookProductId
		val note = bookmark.note.value
		// The position goes back as seconds in a Double, so 90 seconds is sent as 90.0.
		apiService.updateBookmark(bookProductId, bookmark.id, UpdateBookmarkDTO(bookmark.trackId.systemName, bookmark.position.fromStart.toDouble(
			DurationUnit.SECONDS), bookmark.createdAt, note))
	}
}
