/*
 * A draw callback that builds a path through c7.b_2.I from half a size value of the scope. It also
 * makes a color filter for color R with mode value 5, then hands the path, the filter, S and T to
 * scope.a.
 */
package app.worker

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.geometry.Size

class e_2(
    @JvmField val R: Long,
    @JvmField val S: () -> Unit,
    @JvmField val T: Boolean,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(drawScope: Any?): Any? {
        val scope = drawScope as c1.d_2
        val path = c7.b_2.I(scope, Size.e(scope.R.d()) / 2.0f)
        // On API 29 and later the filter comes from f1.m_2.a.a; older versions build a
        // PorterDuffColorFilter from the converted color and mode.
        val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
            f1.m_2.a.a(R, 5)
        } else {
            val color = androidx.compose.ui.graphics.a_2.y(R)
            val mode = androidx.compose.ui.graphics.a_2.A(5)
            PorterDuffColorFilter(color, mode)
        }
        val colorFilter = f1.k_2(R, 5, filter)
        return scope.a(u.b0_2(S, T, path, colorFilter))
    }
}
