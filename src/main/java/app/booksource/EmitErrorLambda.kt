/*
 * Turns a flow of domain events into a coroutine block that posts each collected event to the
 * given EventBus, one at a time.
 */
package app.booksource

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal fun emitErrorLambda(flow: Flow<DomainEvent>, eventBus: EventBus): suspend CoroutineScope.() -> Unit = {
    flow.collect(FlowCollector { event -> eventBus.postEvent(event) })
}
