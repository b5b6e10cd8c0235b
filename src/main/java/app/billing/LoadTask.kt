/*
 * Fetches the user book stored under the request's key straight from the repository's DAO and
 * returns its BookState.
 */
package app.billing

import app.book.BookState
import app.storage.UserBookRepositoryImpl

internal class LoadTask(internal val repository: BookStoreRepository) : suspend (DownloadRequest) -> BookState {

  override suspend fun invoke(request: DownloadRequest): BookState {
    val userBook = (repository.userBookRepository as UserBookRepositoryImpl).dao.getUserBook(request.key)
    return userBook.state
  }

}
