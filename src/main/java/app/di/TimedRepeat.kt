/*
 * Runs an action repeatedly until the given scope stops being active, waiting before each run.
 * run() times each action with a monotonic mark and shortens the next wait by that time, so runs
 * start about delayMs apart.
 */
package app.di

import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import com.soywiz.klock.TimeSpan

class TimedRepeat(
    private val delayMs: Double,
    private val action: suspend () -> Unit,
    private val skipIfNoDelay: Boolean,
) {
    private val timeSource = TimeSource.Monotonic

    suspend fun run(scope: CoroutineScope) {
        // A delayMs below 1 after truncation, such as 0.7, turns off repetition. In that case the
        // action runs at most once, and not at all when skipIfNoDelay is set.
        if (delayMs.toLong() <= 0) {
            if (!skipIfNoDelay) action()
            return
        }

        var previousTime: TimeSpan? = null
        while (scope.isActive) {
            // Subtract the time the previous action took from the next wait.
            previousTime?.let { previous ->
                delay((delayMs + -previous.milliseconds).toLong())
            } ?: delay(delayMs.toLong())

            // Example: with delayMs 1000 and an action that takes 300 ms, the next wait is 700 ms.
            // An action longer than delayMs gives a negative wait, and delay then returns at once.
            val mark = timeSource.markNow()
            action()
            val duration =
                mark.elapsedNow().inWholeMilliseconds - timeSource.markNow()
                    .elapsedNow().inWholeMilliseconds
            previousTime = TimeSpan(duration.toDouble())
        }
    }
}
