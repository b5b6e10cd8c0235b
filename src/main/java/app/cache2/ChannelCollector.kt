/*
 * Moves values from a channel into a producer one at a time and waits a fixed time after each
 * send, so the producer gets at most one value per wait.
 */
package app.cache2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ChannelCollector(
    private val source: Channel<Any?>,
    private val producer: ProducerScope<Any?>,
    private val timeoutMillis: Long,
) {
    // Forwards values from the channel until it fails, pausing after each one.
    suspend fun CoroutineScope.collect() {
        while (isActive) {
            val result = source.receiveCatching()
            // receiveCatching fails once the channel is closed and empty, which ends forwarding
            // without throwing.
            if (result.isFailure) return

            producer.send(result.getOrThrow())
            delay(timeoutMillis)
        }
    }
}
