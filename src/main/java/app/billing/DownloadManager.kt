/*
 * Subscribes to SyncEvent and BookEvent, and on an event reads the user's books and walks, in list
 * order, those in the Download state. For each, checkDownload waits in a read transaction for any
 * started job and passes only if the book is ready and the job was not cancelled. verifyDownload
 * then runs VerifyTask in a write transaction, which passes only for the current user's book. The
 * first failure ends the pass, leaving later books for the next event.
 */
package app.billing

import app.book.BookEvent
import app.download.sync.BookRepository
import app.book.BookState
import app.book.Downloader
import app.book.UserBook
import app.book.UserBookRepository
import app.transaction.readTransaction
import app.transaction.writeTransaction
import app.booksource.DomainEvent
import app.booksource.SubscriberGroup
import app.track2.FileStorage
import app.sync.SyncEvent
import app.sync.SyncService
import app.transaction.PolicyLevel
import app.coroutine.TransactionApi
import app.user.UserSource
import kotlin.reflect.KClass

internal class DownloadManager(
  internal val downloader: Downloader,
  internal val repository: BookRepository,
  internal val userBooks: UserBookRepository,
  internal val storage: FileStorage,
  internal val transactionApi: TransactionApi,
  internal val userSource: UserSource,
  internal val syncService: SyncService
) : SubscriberGroup {

  override val dispatchMode: PolicyLevel = PolicyLevel.None

  override val eventTypes: List<KClass<*>> = listOf(SyncEvent::class, BookEvent::class)

  override suspend fun onEvent(event: DomainEvent) {
    val userBooks = readTransaction(transactionApi, ListUserBooksBlock(this))
    val pending = userBooks.filter { it.state == BookState.Download }
    for (userBook in pending) {
      // Stop at the first book that can't be downloaded or verified.
      if (!checkDownload(userBook)) return
      if (!verifyDownload(userBook)) return
    }
  }

  // Waits for a started download, if any; true when the book is ready and the download wasn't cancelled.
  suspend fun checkDownload(userBook: UserBook): Boolean {
    val result = readTransaction(transactionApi, CheckDownloadBlock(this, userBook))
    val ready = result.first
    val job = result.second
    if (job != null) {
      job.X()
    }
    // Same as ready && (job == null || !job.isCancelled); for example, ready with a cancelled job
    // gives false.
    return !(!ready || job != null && job.isCancelled)
  }

  suspend fun verifyDownload(userBook: UserBook): Boolean {
    return writeTransaction(transactionApi, VerifyTask(this, userBook))
  }

}
