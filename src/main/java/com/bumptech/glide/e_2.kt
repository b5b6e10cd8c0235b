package com.bumptech.glide

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.android.gms.common.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Static helpers that the shrinker merged into one class under this name. Each member calls the
 * library function it stands for (kotlin stdlib, kotlinx.coroutines, SQLDelight, Compose,
 * accompanist placeholder, Play services Preconditions).
 */
object e_2 {
    /** Preconditions.checkState with the message first. */
    @JvmStatic
    fun C(message: String, expression: Boolean) = Preconditions.checkState(expression, message)

    @JvmStatic
    fun N0(offset: Offset): Boolean = offset.isSpecified

    /** CoroutineScope.launch with the defaults of mask bit 1 (context) and bit 2 (start). */
    @JvmStatic
    fun P0(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block,
    )

    /** The same for Kotlin callers that hold the coroutine body as a Function2 object. */
    @JvmStatic
    @JvmName("P0Function")
    @Suppress("UNCHECKED_CAST")
    fun P0(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
    ): Job = P0(scope, context, start, block as suspend CoroutineScope.() -> Unit, mask)

    /** lazy(mode, initializer); the value type is the one the caller expects (callers hold untyped Function0s). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> R0(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<T> = lazy(mode, initializer) as Lazy<T>

    /** lazy(initializer); the value type is the one the caller expects (callers hold untyped Function0s). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> S0(initializer: () -> Any?): Lazy<T> = lazy(initializer) as Lazy<T>

    @JvmStatic
    fun c(x: Float, y: Float): Offset = Offset(x, y)

    /** SqlDriver.execute without parameters. */
    @JvmStatic
    fun c0(driver: SqlDriver, identifier: Int?, sql: String): QueryResult<Long> =
        driver.execute(identifier, sql, 0)

    /** accompanist Modifier.placeholder with the default shape and transitions. */
    @JvmStatic
    fun c1(modifier: Modifier, visible: Boolean, color: Color, highlight: PlaceholderHighlight?): Modifier =
        modifier.placeholder(visible = visible, color = color, highlight = highlight)

    /** LocalContext.current, read through the composer. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun g1(composer: Composer): Context = composer.consume(LocalContext)

    @JvmStatic
    fun <T> h1(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = runBlocking(context, block)

    @JvmStatic
    fun <T> i1(block: suspend CoroutineScope.() -> T): T = runBlocking(EmptyCoroutineContext, block)

    @JvmStatic
    fun u(message: String) = Preconditions.checkMainThread(message)

    @JvmStatic
    fun v(string: String?): String = Preconditions.checkNotEmpty(string)

    @JvmStatic
    suspend fun <T> v1(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** Refuses the Play services API handler thread, whose looper thread is named GoogleApiHandler. */
    @JvmStatic
    fun x() {
        val looper = Looper.myLooper()
        if (looper != null && looper.thread.name == "GoogleApiHandler") {
            throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
        }
    }

    @JvmStatic
    fun y(message: String) = Preconditions.checkNotMainThread(message)

    @JvmStatic
    fun <T> z(reference: T?): T = Preconditions.checkNotNull(reference)
}
