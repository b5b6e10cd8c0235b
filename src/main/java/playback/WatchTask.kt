/*
 * Calls report on the playback controller's analytics and does nothing else.
 */
package playback

class WatchTask(private val controller: PlaybackController) {
    suspend fun run() {
        controller.analytics.report()
    }
}
