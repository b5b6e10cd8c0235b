/*
 * Given a non-null remaining duration, stops the timer and pauses the current player.
 */
package playback

class DelayedStopCoroutine(
    private val timer: PlaybackTimer,
) {
    suspend operator fun invoke() {
        wp.l0.a(timer.remaining!!)
        timer.stop()
        timer.host.service.currentPlayer.setPlayWhenReady(false)
    }
}
