/*
 * A two-argument function object with two modes. In R = 0 it calls c7.b_2.j with a modifier, a
 * callback and a flag. In R = 1 it calls com.bumptech.glide.d_2.c with a flag, a direction and a
 * state. Both modes pass the composer and the stored T with bit 0 set through n0.t_2.n. The
 * changed value given to invoke reaches a but is not used there.
 */
package app.worker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class d_2 : kotlin.jvm.internal.Lambda<Any?>, (Any?, Any?) -> Any? {
    /**
     * Set by the constructor. U and V hold objects whose types depend on the mode and are cast
     * back in a.
     */
    @JvmField val R: Int
    @JvmField val U: Any?
    @JvmField val V: Any?
    @JvmField val S: Boolean
    @JvmField val T: Int

    constructor(modifier: Modifier, provider: () -> Unit, enabled: Boolean, changed: Int) : super(2) {
        R = 0
        U = modifier
        V = provider
        S = enabled
        T = changed
    }

    constructor(enabled: Boolean, direction: m2.h_2, state: v0_2, changed: Int) : super(2) {
        R = 1
        S = enabled
        U = direction
        V = state
        T = changed
    }

    @Suppress("UNCHECKED_CAST")
    fun a(composer: Composer, changed: Int) {
        when (R) {
            0 -> c7.b_2.j(U as Modifier, V as () -> Unit, S, composer, n0.t_2.n(T or 1))
            else -> com.bumptech.glide.d_2.c(S, U as m2.h_2, V as v0_2, composer, n0.t_2.n(T or 1))
        }
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        a(composerArg as Composer, (changedArg as Number).toInt())
        return Unit
    }
}
