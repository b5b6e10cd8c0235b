package app.cache2

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter(
    private val producer: LazyValue,
) {
    /**
     * LazyValue computes on first use, then later calls reuse the result.
     */
    suspend fun FlowCollector<Any?>.emitProduced() {
        emit(producer.get())
    }
}
