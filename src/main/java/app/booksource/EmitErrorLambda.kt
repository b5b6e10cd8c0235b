package app.booksource

import app.flow.MergedFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The returned block suspends until the flow completes.
 */
internal fun emitErrorLambda(flow: Flow<DomainEvent>, eventBus: EventBus): suspend CoroutineScope.() -> Unit = {
    flow.collect(MergedFlowCollector(1, eventBus))
}
