/*
 * Composable content that is skipped when the changed flags and composer.B() allow it. Otherwise
 * it builds mode-0 a_2 semantics and passes the modifier, T and S to c7.b_2.j.
 */
package app.worker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class b_2(
    @JvmField val R: Modifier,
    @JvmField val S: Boolean,
    @JvmField val T: l_2,
    @JvmField val U: Boolean,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as Composer).B()) {
            (composer as Composer).P()
        } else {
            // The argument order T, U, S fills position, isStartHandle and useFirstAnchor, so U
            // picks the handle side and S picks the anchor.
            val semantics = a_2(T, U, S)
            c7.b_2.j(z1.l_2.a(R, false, semantics), t.l0(14, T), S, composer, 0)
        }
        return Unit
    }
}
