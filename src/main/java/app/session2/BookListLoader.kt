/*
 * Fetches the library from the API and maps each entry to a UserBook, keyed by its sku and the
 * given user, set not to download and in the not-downloaded state.
 */
package app.session2

import app.book.BookProductId
import app.book.DownloadPolicy
import app.book.NotDownloadedState
import app.book.UserBook
import app.book.UserBookId
import app.network.ApiClient
import app.rest.BookApiService
import app.user.UserId

class BookListLoader(val source: ApiClient)
{
  suspend fun fetchDownloads(user: UserId): List<UserBook> = BookApiService(source).getLibraryBooks().map {
    UserBook(
      UserBookId(BookProductId(it.sku), user),
      false,
      it.isFinished,
      DownloadPolicy.DoNotDownload,
      NotDownloadedState.INSTANCE
    )
  }
}
