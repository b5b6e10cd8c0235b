package app.cache2

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter(
    private val producer: LazyValue,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * LazyValue computes on first use, then later calls reuse the result.
     */
    suspend fun FlowCollector<Any?>.emitProduced() {
        emit(producer.get())
    }

    /** The body of the flow { } builder this class is: emits the produced value once. */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitProduced()
}
