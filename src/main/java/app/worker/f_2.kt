/*
 * A modifier factory run during composition. It reads a color from c1_2.a, keeps an e_2 draw
 * callback in the composer's slot, and applies that callback to the incoming modifier through
 * androidx.compose.ui.draw.a_2.e.
 */
package app.worker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class f_2(
    @JvmField val R: () -> Unit,
    @JvmField val S: Boolean,
) : kotlin.jvm.internal.Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifierArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifier = modifierArg as Modifier
        val composer = composerArg as Composer
        composer.U(-196777734)
        val color = (composer.m(c1_2.a) as b1_2).a
        composer.U(442417347)
        val colorChanged = composer.f(color)
        val invalid = colorChanged or composer.i(R) or composer.h(S)
        var cached = composer.K()
        // A new e_2 is built and stored only when the color, R or S changed, or when the slot
        // still holds n0.m_2.R; otherwise the stored callback is reused.
        if (invalid || cached === n0.m_2.R) {
            cached = e_2(color, R, S)
            composer.f0(cached)
        }
        val draw = cached as (Any?) -> Any?
        composer.t(false)
        val result = androidx.compose.ui.draw.a_2.e(draw, modifier)
        composer.t(false)
        return result
    }
}
