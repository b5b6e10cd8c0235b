package time

import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * kotlin.time.Duration and TimeSource.Monotonic.ValueTimeMark are inline classes: their JVM
 * members (equals-impl0, box-impl, plus-LRDsOJo, markNow-z9LOYto ...) have names that Java source
 * cannot call. These are the same operations under names Java can call. As in Kotlin-compiled code,
 * a Duration travels as its raw long and is boxed to kotlin.time.Duration only where an object is
 * needed.
 */
object DurationCalls {
    /** Duration.equals-impl0. */
    @JvmStatic
    @JvmName("equal")
    fun equal(first: Duration, second: Duration): Boolean = first == second

    /** Duration.hashCode-impl. */
    @JvmStatic
    @JvmName("hash")
    fun hash(duration: Duration): Int = duration.hashCode()

    /** Duration.toString-impl. */
    @JvmStatic
    @JvmName("string")
    fun string(duration: Duration): String = duration.toString()

    /** Duration.box-impl: the kotlin.time.Duration object for a raw duration. */
    @JvmStatic
    @JvmName("box")
    fun box(duration: Duration): Duration? = duration

    /** Duration.unbox-impl: the raw duration of a kotlin.time.Duration object. */
    @JvmStatic
    @JvmName("unbox")
    fun unbox(duration: Duration?): Duration = duration!!

    /**
     * The Duration whose raw long a Java field holds (the decompiled configuration classes keep
     * their Durations as raw longs); the inverse of [unbox] for Kotlin callers.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun fromRaw(raw: Long): Duration = Duration(raw)

    /** Duration.getInWholeMilliseconds-impl. */
    @JvmStatic
    @JvmName("inWholeMilliseconds")
    fun inWholeMilliseconds(duration: Duration): Long = duration.inWholeMilliseconds

    /** Duration.plus-LRDsOJo. */
    @JvmStatic
    @JvmName("plus")
    fun plus(first: Duration, second: Duration): Duration = first + second

    /** Duration.unaryMinus-UwyO8pc. */
    @JvmStatic
    @JvmName("unaryMinus")
    fun unaryMinus(duration: Duration): Duration = -duration

    /** TimeSource.Monotonic.markNow-z9LOYto, boxed. */
    @JvmStatic
    @JvmName("markNow")
    fun markNow(): TimeSource.Monotonic.ValueTimeMark? = TimeSource.Monotonic.markNow()

    /** TimeMark.elapsedNow-UwyO8pc. */
    @JvmStatic
    @JvmName("elapsedNow")
    fun elapsedNow(mark: TimeMark): Duration = mark.elapsedNow()

    /** kotlinx.datetime.Instant.plus-LRDsOJo: the instant moved by a raw duration (Java callers). */
    @JvmStatic
    @JvmName("plusInstant")
    fun plusInstant(instant: kotlinx.datetime.Instant, duration: Duration): kotlinx.datetime.Instant = instant + duration
}
