/*
 * Keeps a suspended call's User, resume value and label; a resume stores the value, sets the
 * label's sign bit, then calls p_2.C with itself.
 */
package app.database

import kotlin.coroutines.Continuation

class ConfigContinuation(
    completion: Continuation<Any?>,
) : xm.c_2(completion) {
    @JvmField
    var config: User? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(param1: Any?): Any? {
        result = param1
        label = label or Integer.MIN_VALUE
        return kotlin.jvm.internal.p_2.C(null, null, null, this)
    }
}
