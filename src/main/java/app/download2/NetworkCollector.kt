/*
 * Runs each action taken from the manager's request channel, in order, until the channel closes.
 */
package app.download2

class NetworkCollector(private val worker : DownloadManager) {
    suspend fun collect() {
        for (element in worker.requestChannel) {
            element.invoke()
        }
    }
}
