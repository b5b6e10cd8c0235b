package app.cache2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelDrainer(
    private val source: Flow<Any?>,
    private val receiver: Channel<Any?>,
) {
    // Copies every upstream value into the channel and closes it once the flow completes.
    suspend fun CoroutineScope.drain() {
        val handler = FlowCollector<Any?> { receiver.send(it) }
        source.collect(handler)
        // Closing ends the receiving loop; this line is not reached if collection throws.
        receiver.close()
    }
}
