/*
 * Cancels every active work that the manager reports for the given file id, one at a time by work
 * id.
 */
package app.download2

import app.download.DownloadableFileId

class ProgressForwarder(private val worker : DownloadManager, private val request : DownloadableFileId) {
    suspend fun forward() {
        for (reference in worker.getActiveWorkInfos(request)) {
            worker.workManager.cancelWorkById(reference.id)
        }
    }
}
