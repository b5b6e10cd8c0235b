/*
 * A traversal visitor that stops at the first node whose g0 is true and clears the shared flag R
 * there; any other node lets the traversal continue.
 */
package app.worker

import kotlin.jvm.internal.Ref
import app.render.v1_2

class f0_2(@JvmField val R: Ref.BooleanRef) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(node: Any?): Any? {
        val action: v1_2
        if ((node as p1.o_2).g0) {
            R.element = false
            action = v1_2.CancelTraversal
        } else {
            action = v1_2.ContinueTraversal
        }
        return action
    }
}
