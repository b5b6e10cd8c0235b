/*
 * Suspending function that waits 100 milliseconds and ignores its Unit argument.
 */
package app.cache

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

internal val retryDelay: suspend (Unit) -> Unit = {
    delay(100.milliseconds)
}
