/*
 * Reloads a user book's download status by its key and saves a copy with isFinished set to true.
 */
package app.billing

class OrderStatusUpdater(private val manager: BookStoreRepository) {

  suspend operator fun invoke(statusSource: UserBookKey) {
    manager.userStore.run {
      val userBook = source.findDownloadStatus(statusSource.userBookId)
      execute(userBook.copy(isFinished = true))
    }
  }
}
