package wp

import kotlin.time.Duration

/**
 * kotlinx.coroutines' delay functions (DelayKt) under the name the shrinker gave them.
 */
object l0 {
    /** delay(timeMillis). */
    suspend fun a(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** delay(duration). */
    suspend fun b(duration: Duration) = kotlinx.coroutines.delay(duration)
}
