package app.worker

class b_2(
    @JvmField val R: z0.o_2,
    @JvmField val S: Boolean,
    @JvmField val T: l_2,
    @JvmField val U: Boolean,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as n0.n_2
        // When the masked changed bits equal 2 and B() holds, the composer skips this call.
        if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as n0.r_2).B()) {
            (composer as n0.r_2).P()
        } else {
            // a_2 receives its arguments as T, U, S.
            val semantics = a_2(T, U, S)
            c7.b_2.j(z1.l_2.a(R, false, semantics), t.l0(14, T), S, composer, 0)
        }
        return Unit
    }
}
