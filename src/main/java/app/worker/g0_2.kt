package app.worker

class g0_2(@JvmField val R: Int) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (R) {
            0 -> {
                val packed = (arg as e1.c_2).a
                // Positions failing N0 map to k0.a instead of a vector.
                return if (com.bumptech.glide.e_2.N0(packed)) t.q_2(e1.c_2.d(packed), e1.c_2.e(packed)) else k0.a
            }
            1 -> {
                val vector = arg as t.q_2
                // R=1 packs the vector's a and b back into an e1.c_2.
                val packed = com.bumptech.glide.e_2.c(vector.a, vector.b)
                return e1.c_2(packed)
            }
            else -> {
                return Unit
            }
        }
    }

    companion object {
        /**
         * One shared instance per R variant.
         */
        @JvmField
        val S = g0_2(0)

        @JvmField
        val T = g0_2(1)

        @JvmField
        val U = g0_2(2)
    }
}
