/*
 * A function type whose j takes any number of arguments and returns a t8.d_2.
 */
package fn

import kotlin.Function

interface v_2 : Function<Any?>, kotlin.jvm.internal.l_2 {
    fun j(vararg args: Any?): t8.d_2
}
