/*
 * Runs one flush of the tracker, first handing the delay in whole milliseconds to wp.l0.a, but
 * only when that is positive.
 */
package app.analytics

class DelayedFlushCoroutine(val delayMillis: Double, val flusher: TimeReportTracker) : suspend (wp.d0_2) -> Unit {
    override suspend fun invoke(scope: wp.d0_2) {
        // Truncation means a delay below 1.0, such as 0.9, becomes 0 and skips the wp.l0.a call.
        if (delayMillis.toLong() > 0L) {
            wp.l0.a(delayMillis.toLong())
        }
        flusher.flush()
    }
}
