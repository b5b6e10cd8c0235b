/*
 * A createSegment reference with the same code as g_2. It builds a k_2 from the id, the previous
 * segment and 0, and exposes one shared instance in R.
 */
package fq

class h_2(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.n_2(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(id: Any?, prev: Any?): Any? {
        // A non-Number id throws ClassCastException, as does a previous value that is not a k_2.
        return k_2((id as Number).toLong(), prev as k_2?, 0)
    }

    companion object {
        @JvmField
        val R = h_2(2, j_2::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
