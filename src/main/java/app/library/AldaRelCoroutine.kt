/*
 * Builds a Book row for each id in bookIds from its library response and passes it, with the
 * repository, to B. Only after every id is handled are the toSync ids deleted for this user.
 */
package app.library

import app.database.AppDatabase
import app.database.Book
import app.model.LibraryBookResponse
import app.playback2.PlayTime
import kotlin.jvm.internal.B

class AldaRelCoroutine(
  private val bookIds: Set<String>,
  private val toSync: Set<String>,
  private val repository: AppDatabase,
  private val userId: String,
  private val bookMap: Map<String, LibraryBookResponse>
) {

  suspend fun run() {
    for (id in bookIds) {
      // Ids missing from bookMap are skipped, so bookIds may hold more ids than bookMap.
      val responseBook = bookMap[id] ?: continue
      val sku = responseBook.sku
      val bookId = responseBook.bookId
      val title = responseBook.title
      val author = responseBook.author
      val drm = responseBook.isDrm
      val series = responseBook.series ?: ""
      val dateAdded = responseBook.purchaseDate
      val publishDate = responseBook.releaseDate
      val audioRuntime = responseBook.runtime
      val coverImage = responseBook.imageUrl.toString()
      val audioManifestUrl = responseBook.downpourUrl.url
      val isEbook = responseBook.isEbook
      val currentRead = PlayTime(0)
      val currentListen = PlayTime(0)

      // Id -1L, empty strings and nulls fill the fields that the response does not supply, and
      // both play positions start at zero.
      val bookEntity = Book(-1L, sku, bookId, title, "", audioRuntime, audioManifestUrl, coverImage, series, null, "",
        author, "", "", "", drm, dateAdded, "", publishDate, null, currentRead, currentListen, null, "", "", userId,
        null, 0.0F, isEbook)

      B(bookEntity, repository)
    }
    // The delete runs only when toSync is non-empty.
    if (toSync.isNotEmpty()) repository.bookDao().deleteBooks(toSync, userId)
  }
}
