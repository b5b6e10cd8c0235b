/*
 * Coordinates readers and one writer through shared counters guarded by lock.flow: collect waits
 * while enabled is set, then counts itself in attempts, and executeBlock sets enabled for the
 * writer's block. Every block runs in runSafely beside a watchdog; a RetryExhaustedException from
 * the watchdog triggers onTimeout. Readers use prepare as their watchdog, while writers use
 * runAttempts.
 */
package app.coroutine

import app.configuration.Configuration2
import app.cache2.PageQueue as ConditionLock
import app.cache2.Gate as LockCondition
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import time.DurationCalls

class RetryRunner(configuration: Configuration2) {

    var attempts = 0
    var enabled = false
    var throttled = false

    val lock = ConditionLock()
    val mutex = Mutex()

    internal val retryScope = WaiterResumer(this)

    private val minDelay: Duration = DurationCalls.fromRaw(configuration.database.transactionTimeout)
    internal val maxDelay: Duration = DurationCalls.fromRaw(configuration.database.maxTransactionCancellationDuration)

    private val maxAttempts = 10
    /**
     * With maxAttempts at 10, ten counted steps add up to about minDelay; for example, a minDelay
     * of 1s gives 100ms steps.
     */
    private val delayStep: Duration = minDelay / 10

    suspend fun prepare() {
        // Always throws once minDelay has passed, so the watchdog of a reader in collect reports a
        // timeout unless it is cancelled first.
        delay(minDelay)
        throw RetryExhaustedException()
    }

    // Fails once maxAttempts checks have passed without a writer being held up by active readers.
    suspend fun runAttempts() {
        var attempt = 0
        lock.flow.withLock {
            // Readers already active at the start mark the first step as throttled, so that step
            // is not counted.
            throttled = enabled && attempts > 0
        }

        while (coroutineContext.isActive) {
            delay(delayStep)
            lock.flow.withLock {
                // A step counts only if readers were absent at both the previous check and this
                // one; readers leaving makes the next step uncounted and the one after counted.
                if (!throttled &&
                    !(enabled && attempts > 0)) {
                    attempt++
                }
                throttled = enabled && attempts > 0
            }

            if (attempt >= maxAttempts) {
                throw RetryExhaustedException()
            }
        }
    }

    // Runs the block while the watchdog runs in its own scope; that scope is cancelled afterwards.
    suspend fun <R> runSafely(
        onTimeout: () -> Unit,
        watchdog: suspend () -> Unit,
        block: suspend () -> R
    ): R {
        val watchdogScope = CoroutineScope(Dispatchers.Default)
        try {
            return coroutineScope {
                val watchdogJob = watchdogScope.launch {
                    try {
                        watchdog()
                    } catch (e: RetryExhaustedException) {
                        onTimeout()
                    }
                }
                try {
                    block()
                } finally {
                    // Stops the watchdog once the block ends, even on failure, so onTimeout cannot
                    // fire afterwards.
                    watchdogJob.cancel()
                }
            }
        } finally {
            // The watchdog runs on its own scope rather than as a child, so a
            // RetryExhaustedException never cancels the block; this scope is cancelled on every
            // exit.
            watchdogScope.cancel()
        }
    }

    suspend fun <R> collect(
        onTimeout: () -> Unit,
        block: suspend () -> R
    ): R {
        lock.flow.lock()
        val condition = LockCondition(lock)
        try {
            // Wait until no writer is active, then register this reader.
            while (enabled) {
                condition.awaitTurn()
            }
            attempts++
        } finally {
            if (condition.idle) {
                lock.flow.unlock()
            }
        }
        return runSafely(onTimeout, { prepare() }) {
            try {
                block()
            } finally {
                // Drops the reader count in finally, so an exception or cancellation in the block
                // still releases the reader.
                lock.flow.withLock {
                    attempts--
                }
            }
        }
    }

    suspend fun <R> executeBlock(
        onTimeout: () -> Unit,
        block: suspend (WaiterResumer) -> R
    ): R = mutex.withLock {
        runSafely(onTimeout, { runAttempts() }) {
            lock.flow.withLock {
                enabled = true
            }
            try {
                block(retryScope)
            } finally {
                // Clears enabled in finally so waiting readers in collect can proceed even after a
                // failed block.
                lock.flow.withLock {
                    enabled = false
                }
            }
        }
    }
}
