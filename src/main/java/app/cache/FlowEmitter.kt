/*
 * Flow body that emits a single Unit value and then completes.
 */
package app.cache

import kotlinx.coroutines.flow.FlowCollector

internal val flowEmitter: suspend FlowCollector<Unit>.() -> Unit = {
    emit(Unit)
}
