package gc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import com.google.android.exoplayer2.util.Assertions
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

/**
 * Static helpers the shrinker merged into one class from several libraries. Each member is the
 * library function its call sites show.
 */
object a_2 {
    /** kotlinx.coroutines handleCoroutineException (undelivered channel element, DispatchLambda). */
    @JvmStatic
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun C0(context: CoroutineContext, exception: Throwable) =
        kotlinx.coroutines.handleCoroutineException(context, exception)

    /** ExoPlayer Assertions.checkArgument (ExoPlayer.Builder.setSeek...IncrementMs). */
    @JvmStatic
    fun o(expression: Boolean) = Assertions.checkArgument(expression)

    /** ExoPlayer Assertions.checkState (ExoPlayer.Builder: !buildCalled). */
    @JvmStatic
    fun w(expression: Boolean) = Assertions.checkState(expression)

    /** SQLDelight coroutines-extensions Query.asFlow (JVM name toFlow). */
    @JvmStatic
    fun <T : Any> i1(query: Query<T>): Flow<Query<T>> = query.asFlow()

    /** Compose runtime composableLambda(composer, key, tracked = true, block). */
    @JvmStatic
    fun L(composer: Composer, key: Int, block: Any): ComposableLambda =
        composableLambda(composer, key, true, block)
}
