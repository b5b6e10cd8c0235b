/*
 * Runs the owner's executeWithLock for one file id inside a transaction on the owner's database.
 */
package app.cache

import app.coroutine.TransactionApi
import app.download.DownloadableFileId

class LaunchRefreshJob(
	private val owner: DownloadHandler,
	private val request: DownloadableFileId,
) {
	suspend operator fun invoke() {
		TransactionApi.runInTransaction(this.owner.database) {
			owner.executeWithLock(request)
		}
	}
}
