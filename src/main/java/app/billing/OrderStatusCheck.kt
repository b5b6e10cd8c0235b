/*
 * Reloads a user book's download status by its key and saves a copy with isFinished set to false.
 */
package app.billing

class OrderStatusCheck(private val manager: BookStoreRepository) {

  suspend operator fun invoke(statusSource: UserBookKey) {
    manager.userStore.run {
      val userBook = source.findDownloadStatus(statusSource.userBookId)
      execute(userBook.copy(isFinished = false))
    }
  }
}
