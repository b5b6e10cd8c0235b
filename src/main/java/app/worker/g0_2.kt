/*
 * Converts to and from Offset according to R, through shared companion instances. S (R = 0) turns
 * an Offset into a t.q_2 or k0.a. T (R = 1) packs a t.q_2 back into an Offset. U (R = 2) returns
 * Unit.
 */
package app.worker

import androidx.compose.ui.geometry.Offset

class g0_2(@JvmField val R: Int) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (R) {
            0 -> {
                val packed = (arg as Offset).a
                // When N0 is false for the packed value, the fixed k0.a is returned instead of a
                // new vector.
                return if (com.bumptech.glide.e_2.N0(packed)) t.q_2(Offset.d(packed), Offset.e(packed)) else k0.a
            }
            1 -> {
                val vector = arg as t.q_2
                // R=1 packs the vector's a and b back into an Offset.
                val packed = com.bumptech.glide.e_2.c(vector.a, vector.b)
                return Offset(packed)
            }
            else -> {
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val S = g0_2(0)

        @JvmField
        val T = g0_2(1)

        @JvmField
        val U = g0_2(2)
    }
}
