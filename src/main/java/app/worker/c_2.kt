/*
 * Calls c7.b_2.i again with the captured R, S, T, U and V and the composer, passing W with its
 * lowest bit set through n0.t_2.n.
 */
package app.worker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class c_2(
    @JvmField val R: l_2,
    @JvmField val S: Boolean,
    @JvmField val T: m2.h_2,
    @JvmField val U: Boolean,
    @JvmField val V: Modifier,
    @JvmField val W: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // W or 1 always sets bit 0; for example, 6 becomes 7.
        c7.b_2.i(R, S, T, U, V, composerArg as Composer, n0.t_2.n(W or 1))
        return Unit
    }
}
