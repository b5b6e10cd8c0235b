/*
 * Per-frame callback for a fling decay: it scrolls by the change in animated value since the
 * previous frame, records value and velocity into the shared refs, and cancels the animation when
 * scrolling stops consuming or the list reaches its bound.
 */
package lazy

import animation.AnimationScope
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import ui.ScrollBehavior

class FlingDecayAnimation(
    val lastValue: Ref.FloatRef,
    val scrollBehavior: ScrollBehavior,
    val lastVelocity: Ref.FloatRef,
    val scroller: MeasuredItem,
    val boundToItems: Boolean,
    val itemCount: Int
) : (AnimationScope) -> Unit {

    override fun invoke(scope: AnimationScope) {
        val delta = scope.valueState.value - lastValue.element
        val consumed = scrollBehavior.scrollBy(delta)
        lastValue.element = scope.valueState.value
        lastVelocity.element = scope.velocity()
        // More than half a unit unconsumed, e.g. delta 10 with 9.2 consumed, means the scroll hit
        // an edge; cancelAnimation does not return, so the checks below still run.
        if (abs(delta - consumed) > 0.5f) {
            scope.cancelAnimation()
        }
        val lastItem = scroller.items.lastVisibleItem()
        if (lastItem == null) {
            // no item to check against, so stop the animation
            scope.cancelAnimation()
        } else {
            if (scope.boundState.value && boundToItems) {
                // stop once the item matches the bound in the direction of the fling
                if (scope.velocity() > 0.0f && lastItem.index() == itemCount - 1) {
                    scope.cancelAnimation()
                } else if (scope.velocity() < 0 && lastItem.index() == itemCount) {
                    scope.cancelAnimation()
                }
            }
            if (scope.boundState.value && MeasuredItem.isPastBound(scroller, scope, lastItem, itemCount, ScrollByFunction(0, scrollBehavior))) {
                scope.cancelAnimation()
            }
        }
    }
}
