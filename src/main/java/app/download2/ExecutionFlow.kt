/*
 * Wraps the file id, request data and file path in a DownloadRequest, enqueues it under the
 * manager's mutex, then posts a DownloadStateChangedEvent for that id.
 */
package app.download2

import app.download.DownloadStateChangedEvent
import app.download.DownloadableFileId
import app.download.FilePath
import app.network.SimpleRequestData

class ExecutionFlow(val request : DownloadableFileId, val destination : SimpleRequestData, val configuration : FilePath, val downloadFlow: DownloadManager) {
    suspend fun execute() {
        val flow = downloadFlow
        val downloadRequest = DownloadRequest(request, destination, configuration)
        val lock = flow.mutex
        lock.lock()
        try {
            flow.enqueue(request, downloadRequest)
        }
        finally {
            lock.unlock()
        }
        // The event is posted only after the mutex is released, outside the locked section.
        flow.commandDispatcher.postEvent(DownloadStateChangedEvent(request))
    }
}
