package app.cache2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.jvm.internal.Ref
import kotlin.time.Duration

class ThrottledCollector(
    private val minInterval: Ref.ObjectRef<Instant>,
    private val interval: Duration,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    // Forwards a value only when at least the interval has passed since the last forwarded one.
    override suspend fun emit(value: Any?) {
        val now = Clock.System.now()
        val minInt = minInterval.element
        val diff = now - minInt
        // Values inside the interval are dropped, not delayed: with one second, values at 0.0, 0.4
        // and 1.1 s forward the first and last.
        if (diff >= interval) {
            minInterval.element = now
            downstream.emit(value)
        }
    }
}
