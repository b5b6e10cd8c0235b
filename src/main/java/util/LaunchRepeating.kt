package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs [block] now and then every [intervalMs] milliseconds until the returned job (or this
 * scope) is cancelled. Used by the player view model to poll the play position and the sleep
 * timer.
 */
fun CoroutineScope.launchRepeating(intervalMs: Long, block: suspend CoroutineScope.() -> Unit): Job =
    launch {
        while (isActive) {
            block()
            delay(intervalMs)
        }
    }
