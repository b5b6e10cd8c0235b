/*
 * Cancels every downloadable work item whose active task is not bound to one of the given ids,
 * holding the manager's mutex throughout.
 */
package app.download2

import app.download.DownloadStateChangedEvent
import app.download.DownloadableFileId

class ReloadBindings(
    private val ids: List<DownloadableFileId>,
    private val manager: DownloadManager
) {
    suspend operator fun invoke() {
        val keepSet = ids.toHashSet()
        val mutex = this.manager.mutex
        mutex.lock()
        try {
            // Work without an active task pairs with null, which the filter treats as not kept, so
            // it is cancelled too.
            val currentTasks = this.manager.getDownloadableWork().map { bookmarkId ->
                bookmarkId to this.manager.activeTasks[bookmarkId.id]
            }
            // Work whose bound id is not among the ids to keep
            val tasksToRemove = currentTasks.filter { (_, data) ->
                !keepSet.contains(data?.id)
            }
            for ((ref, data) in tasksToRemove) {
                val bindingId = data?.id
                if (bindingId != null) {
                    this.manager.removeTasksFor(bindingId)
                    this.manager.commandDispatcher.postEvent(
                        DownloadStateChangedEvent(bindingId)
                    )
                }
                // Cancellation is queued on the request channel, and send may suspend while the
                // mutex is held.
                this.manager.requestChannel.send {
                    this.manager.workManager.cancelWorkById(ref.id)
                }
            }
        } finally {
            // Runs even if a removal or send throws.
            mutex.unlock()
        }
    }
}
