/*
 * Passes each change in the combined state of a tracker's controllers that apply to one spec to a
 * listener: every matching controller feeds its own callback flow, and the merged stream drops
 * repeats.
 */
package app.transform3

import app.spec.TaskSpec
import app.tracking.ConditionTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

// Reports the combined state of every controller that applies to the spec.
internal class SpecFilteredCollector(
    private val source: ConditionTracker,
    private val spec: TaskSpec,
    private val listener: ConditionListener,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var matches = source.controllers.filter { it.appliesTo(spec) }
        var streams = matches.map { controller ->
            callbackFlow<ConditionState> { controller.produceStates(this) }
        }
        var hot = CombinedFlow(streams.toList().toTypedArray(), 0).distinctUntilChanged()
        // Collecting suspends the caller until the merged flow completes or the coroutine is
        // cancelled.
        hot.collect { listener.onStateChanged(spec, it) }
    }
}
