package dates

import com.soywiz.klock.DateTime

/**
 * What Java callers need of klock's DateTime, a value class over its unix milliseconds whose own
 * static members (box-impl, hashCode-impl, ...) Java cannot name. Kotlin files use DateTime itself.
 */
object Date2 {
    /** A DateTime object for [unixMillis] (DateTime.box-impl). */
    @JvmStatic
    @JvmName("box")
    fun box(unixMillis: Double): DateTime? = DateTime(unixMillis)

    @JvmStatic
    fun hashCodeImpl(unixMillis: Double): Int = DateTime(unixMillis).hashCode()

    @JvmStatic
    fun hashCodeOf(unixMillis: Double): Int = DateTime(unixMillis).hashCode()

    @JvmStatic
    fun hashDouble(unixMillis: Double): Int = DateTime(unixMillis).hashCode()

    @JvmStatic
    fun hash(unixMillis: Double): Int = DateTime(unixMillis).hashCode()

    @JvmStatic
    fun equalsImpl(first: Double, second: Double): Boolean = DateTime(first) == DateTime(second)

    @JvmStatic
    fun equalDoubles(first: Double, second: Double): Boolean = DateTime(first) == DateTime(second)

    @JvmStatic
    fun same(first: Double, second: Double): Boolean = DateTime(first) == DateTime(second)

    @JvmStatic
    fun toStringImpl(unixMillis: Double): String = DateTime(unixMillis).toString()

    @JvmStatic
    fun text(unixMillis: Double): String = DateTime(unixMillis).toString()

    @JvmStatic
    fun describeDouble(unixMillis: Double): String = DateTime(unixMillis).toString()

    /** [unixMillis] formatted with the klock [pattern]. */
    @JvmStatic
    fun format(pattern: String, unixMillis: Double): String = DateTime(unixMillis).format(pattern)
}
