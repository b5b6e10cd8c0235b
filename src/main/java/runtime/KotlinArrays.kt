package runtime

import app.configuration.Plan
import app.configuration.currentPlan
import kotlin.jvm.internal.Intrinsics

/**
 * The static checks the decompiled files call under this name: each one forwards to
 * kotlin.jvm.internal.Intrinsics, plus the app's plan lookup that the shrinker merged in.
 */
object KotlinArrays {
    @JvmStatic
    fun checkNotNullParameter(value: Any?, paramName: String) = Intrinsics.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun requireParameter(value: Any?, paramName: String) = Intrinsics.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun checkParameter(value: Any?, paramName: String) = Intrinsics.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun requireNotNull(value: Any?, paramName: String) = Intrinsics.checkNotNullParameter(value, paramName)

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

    @JvmStatic
    fun checkNotNull(value: Any?) = Intrinsics.checkNotNull(value)

    @JvmStatic
    fun checkNotNullExpressionValue(value: Any?, expression: String?) = Intrinsics.checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun checkNotNullValue(value: Any?, expression: String?) = Intrinsics.checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun throwUninitialized(propertyName: String) = Intrinsics.throwUninitializedPropertyAccessException(propertyName)

    @JvmStatic
    fun compareLongs(first: Long, second: Long): Int = Intrinsics.compare(first, second)

    /** Text that is logged after a message: the whole stack trace of [throwable]. */
    @JvmStatic
    fun stackTraceOf(throwable: Throwable): String = throwable.stackTraceToString()

    /**
     * Drops the frames up to and including the last one of [classNameToDrop] from [throwable], as
     * Intrinsics does before it throws (its own method for that is not public).
     */
    @JvmStatic
    fun <T : Throwable> trimStackTrace(classNameToDrop: String, throwable: T): T {
        val stackTrace = throwable.stackTrace
        var lastDropped = -1
        for (i in stackTrace.indices) {
            if (classNameToDrop == stackTrace[i].className) lastDropped = i
        }
        throwable.stackTrace = stackTrace.copyOfRange(lastDropped + 1, stackTrace.size)
        return throwable
    }

    /** The plan (app flavor) of this build. */
    @JvmStatic
    fun getPlan(): Plan = currentPlan()

    /** The shelf follows the plan: ordinal 0 (Downpour) keys "__PURCHASED__", 1 (Unlimited) "__BOOK_SHELF__". */
    @JvmStatic
    fun currentShelf(): Plan = currentPlan()
}
