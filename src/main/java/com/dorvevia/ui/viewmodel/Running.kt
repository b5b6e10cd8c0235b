/*
 * Sleep-timer state with time left, optionally stopping at the track's end.
 */
package com.dorvevia.ui.viewmodel

import kotlin.time.Duration

data class Running(
    val timeRemaining: Duration,
    val isEndOfTrackTimer: Boolean = false
): SleepTimerState()
