package app.billing

import app.account.AccountUserSource
import app.book.UserBook
import app.library.BookRepositoryImpl
import app.coroutine.TransactionContext

// Marks the book as downloaded when it is owned and belongs to the current user;
// returns whether it belongs to the current user.
internal class VerifyTask(
  internal val manager: DownloadManager,
  internal val task: UserBook
) : suspend (TransactionContext) -> Boolean {

  override suspend fun invoke(transactionContext: TransactionContext): Boolean {
    val key = task.id
    // Ownership is checked for the user recorded on the book, not the current user.
    val owned = (manager.repository as BookRepositoryImpl).hasBook(key.bookProductId, key.userId)
    val userId = task.id.userId
    val user = (manager.userSource as AccountUserSource).currentUser()
    val sameUser = userId == user.id
    // Both must hold to mark it downloaded; the return value reflects only the user match.
    if (owned && sameUser) {
      manager.downloader.setDownloaded(task.id.bookProductId, true)
    }
    return sameUser
  }

}
