/*
 * Queues the action on the manager's request channel, where NetworkCollector later runs it.
 */
package app.download2

class RegisterCallbackContinuation(private val worker : DownloadManager, private val action : suspend () -> Unit) {
    suspend fun register() {
        worker.requestChannel.send(DelegatingAction(action)::run)
    }
}
