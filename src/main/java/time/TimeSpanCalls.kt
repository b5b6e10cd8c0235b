package time

import com.soywiz.klock.TimeSpan

/**
 * klock's TimeSpan is a value class over its milliseconds (a double). Java source cannot call its
 * static members (box-impl, equals-impl, hashCode-impl, toString-impl); these are the same
 * operations under names Java can call. Kotlin files use TimeSpan itself.
 */
object TimeSpanCalls {
    /** TimeSpan.box-impl: the TimeSpan object for [milliseconds]. */
    @JvmStatic
    @JvmName("box")
    fun box(milliseconds: Double): TimeSpan? = TimeSpan(milliseconds)

    /** TimeSpan.equals-impl over two raw values. */
    @JvmStatic
    fun equal(first: Double, second: Double): Boolean = TimeSpan(first) == TimeSpan(second)

    /** TimeSpan.hashCode-impl. */
    @JvmStatic
    fun hash(milliseconds: Double): Int = TimeSpan(milliseconds).hashCode()

    /** TimeSpan.toString-impl. */
    @JvmStatic
    fun string(milliseconds: Double): String = TimeSpan(milliseconds).toString()
}
