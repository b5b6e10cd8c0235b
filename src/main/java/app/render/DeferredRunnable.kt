/*
 * Walks a chain of fallback resource keys before handing a target to its host. With kind 0, each
 * run asks fallbackStrategy for a next key. If none is left, it schedules the target; otherwise it
 * enqueues another kind-0 runnable for that key. Other kinds apply the single looked-up strategy
 * at once, even when it is null.
 */
package app.render

import resource.ResourceKey
import state.TargetState

class DeferredRunnable(
    val host: LayoutNodeOwner,
    val source: ResourceKey,
    val target: ExecuteContinuation,
    val timestamp: Long,
    val dispatcher: RenderDispatcher,
    val animated: Boolean,
    val forced: Boolean,
    val velocity: Float,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val next = when ((target as TargetState).actionCount) {
                    // 16 is passed when the target has no recorded actions and 8 otherwise; a
                    // target that is not a TargetState makes the cast throw ClassCastException.
                    0 -> ApiPurchaseRequest.fallbackStrategy(source, 16)
                    else -> ApiPurchaseRequest.fallbackStrategy(source, 8)
                }
                if (next == null) {
                    host.scheduleTarget(target, timestamp, dispatcher, animated, forced)
                } else {
                    dispatcher.enqueue(next, velocity, forced, DeferredRunnable(host, next, target, timestamp, dispatcher, animated, forced, velocity, 0))
                }
            }

            else -> {
                val strategy = when ((target as TargetState).actionCount) {
                    0 -> ApiPurchaseRequest.fallbackStrategy(source, 16)
                    else -> ApiPurchaseRequest.fallbackStrategy(source, 8)
                }
                host.applyResolved(strategy, target, timestamp, dispatcher, animated, forced, velocity)
            }
        }
    }
}
