/*
 * Retries along a chain of fallback keys. Each run asks fallbackStrategy for the key after its
 * source, passing 16 when the target has no actions and 8 otherwise. It re-enqueues itself for
 * that key at velocity -1 and schedules the target once no key is left.
 */
package app.render

import resource.ResourceKey
import state.TargetState

class FetchRetryAction(
    val host: LayoutNodeOwner,
    val source: ResourceKey,
    val target: ExecuteContinuation,
    val timestamp: Long,
    val dispatcher: RenderDispatcher,
    val animated: Boolean,
    val forced: Boolean
) : () -> Unit {
    override fun invoke() {
        val next = when ((target as TargetState).actionCount) {
            0 -> ApiPurchaseRequest.fallbackStrategy(source, 16)
            else -> ApiPurchaseRequest.fallbackStrategy(source, 8)
        }
        if (next == null) {
            host.scheduleTarget(target, timestamp, dispatcher, animated, forced)
        } else {
            dispatcher.enqueue(next, -1.0f, forced, FetchRetryAction(host, next, target, timestamp, dispatcher, animated, forced))
        }
    }
}
