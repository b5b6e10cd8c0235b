/*
 * A cause callback: in mode 0 it passes T.S to S.f, and in any other mode it first stores T.S into
 * S through d_2.h.
 */
package fq

class b_2(@JvmField val S: d_2, @JvmField val T: c_2, @JvmField val R: Int) : kotlin.jvm.internal.r_2(1), (Any?) -> Any? {
    override fun invoke(cause: Any?): Any? {
        when (R) {
            0 -> S.f(T.S)
            else -> {
                d_2.h.set(S, T.S)
                S.f(T.S)
            }
        }
        return Unit
    }
}
