/*
 * Endlessly reads events from the scope and passes T the negated c7.f_2.V result for each.
 */
package app.worker

class a0_2(@JvmField val T: (Boolean) -> Unit) : suspend (p1.b_2) -> Unit {
    override suspend fun invoke(scope: p1.b_2) {
        while (true) {
            val event = (scope as p1.n0_2).b(p1.l_2.Initial)
            T.invoke(!c7.f_2.V(event))
        }
    }
}
