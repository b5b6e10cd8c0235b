/*
 * Runs an action once when the delay is not positive, and otherwise repeatedly while a check on
 * the scope holds.
 */
package app.di

import kotlin.jvm.functions.Function0

class PeriodicAction(
    val delayMillis: Long,
    val action: Function0<Any?>
) {
    suspend fun run(coroutineScope: wp.d0_2) {
        if (this.delayMillis <= 0) {
            action.invoke()
        } else {
            while (gm.i_2.f0(coroutineScope)) {
                // The action runs before the first wait.
                action.invoke()
                wp.l0.a(this.delayMillis)
            }
        }
    }
}
