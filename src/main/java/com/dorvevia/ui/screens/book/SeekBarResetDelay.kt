package com.dorvevia.ui.screens.book

import n0.f1_2
import wp.l0

/** Clears the seeking flag 300 ms after a seek. */
internal suspend fun resetSeekingAfterDelay(isSeeking: f1_2) {
    l0.a(300L)
    // This runs only after the 300 ms wait returns.
    isSeeking.value = false
}
