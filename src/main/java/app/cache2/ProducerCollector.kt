/*
 * Samples a flow into a producer: a drainer fills a conflated channel while a forwarder sends from
 * it with pauses, so only the newest value arriving during a pause is kept.
 */
package app.cache2

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ProducerCollector(
    private val delayMillis: Long,
    private val flow: Flow<Any?>,
) {
    // Passes the upstream values through a conflated channel to the producer.
    suspend fun ProducerScope<Any?>.collect() {
        val channel = Channel<Any?>(Channel.CONFLATED)
        val producer = this
        // Returns only after both children end; the drainer closes the channel when the flow
        // completes, which stops the forwarder.
        coroutineScope {
            launch { with(ChannelDrainer(flow, channel)) { drain() } }
            launch { with(ChannelCollector(channel, producer, delayMillis)) { collect() } }
        }
    }
}
