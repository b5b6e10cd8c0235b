/*
 * Starts an a0_2 loop on the scope through u0, so that each event it reads is reported to T.
 */
package app.worker

class b0_2(@JvmField val T: (Boolean) -> Unit) : suspend (p1.a0_2) -> Unit {
    override suspend fun invoke(scope: p1.a0_2) {
        (scope as p1.p0_2).u0(a0_2(T))
    }
}
