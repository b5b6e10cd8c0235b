/*
 * Drops values that arrive sooner than the interval after the last forwarded value; the shared
 * last-forward time starts at the distant past so the first value passes.
 */
package app.cache2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant
import kotlin.jvm.internal.Ref
import kotlin.time.Duration

class ThrottleFlow(
    private val channelFlow: Flow<Any?>,
    private val interval: Duration,
) {
    suspend fun FlowCollector<Any?>.collect() {
        val minInterval = Ref.ObjectRef<Instant>()
        minInterval.element = Instant.DISTANT_PAST

        val throttledCollector = ThrottledCollector(minInterval, interval, this)
        channelFlow.collect(throttledCollector)
    }
}
