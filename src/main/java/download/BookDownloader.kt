/*
 * Fetches the list of downloaded files through the dispatcher, then launches one LockedUpdateJob
 * per file in the file syncer's own scope; downloadAll returns once the jobs are launched, without
 * waiting for them.
 */
package download

import app.coroutine.TransactionApi
import app.coroutine.TransactionMode
import app.cache.LockedUpdateJob
import app.download.CacheStore
import app.pagesync.ActionSource
import app.transaction.withResult
import kotlinx.coroutines.launch

internal class BookDownloader(
    private val api: CacheStore,
    override val dispatcher: TransactionApi
) : ActionSource {

    override val mode = TransactionMode.None

    override suspend fun downloadAll() {
        val downloadedFiles = dispatcher.withResult { api.getDownloadedFiles() }
        for (downloadedFile in downloadedFiles) {
            val fileSyncer = api.fileSyncer
            fileSyncer.scope.launch {
                LockedUpdateJob(fileSyncer, downloadedFile)()
            }
        }
    }
}
