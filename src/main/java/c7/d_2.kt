package c7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char
import kotlin.coroutines.CoroutineContext

/**
 * Static helpers the shrinker merged into one class from several libraries. Each member is the
 * library function its call sites show.
 */
object d_2 {
    /** kotlinx.coroutines Flow.distinctUntilChanged. */
    @JvmStatic
    fun <T> K(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** kotlinx.coroutines Flow.flowOn (WorkManager's dedup on its task dispatcher). */
    @JvmStatic
    fun <T> Y(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

    /** kotlinx.coroutines CoroutineContext.isActive. */
    @JvmStatic
    fun n0(context: CoroutineContext): Boolean = context.isActive

    /** kotlinx-datetime DateTimeFormatBuilder.char (a literal character of a format). */
    @JvmStatic
    fun x(builder: DateTimeFormatBuilder, value: Char) = builder.char(value)

    /** kotlin.jvm.internal iterator(array): the iterator of an array. */
    @JvmStatic
    fun q0(array: Array<*>): Iterator<*> = array.iterator()
}
