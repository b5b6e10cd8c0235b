package app.worker

class c_2(
    @JvmField val R: l_2,
    @JvmField val S: Boolean,
    @JvmField val T: m2.h_2,
    @JvmField val U: Boolean,
    @JvmField val V: z0.o_2,
    @JvmField val W: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // changedArg is ignored; W with its lowest bit forced on goes instead.
        c7.b_2.i(R, S, T, U, V, composerArg as n0.n_2, n0.t_2.n(W or 1))
        return Unit
    }
}
