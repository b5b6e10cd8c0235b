/*
 * Names the two slide-up panels, sleep timer and play speed.
 */
package com.dorvevia.ui.screens.book

internal enum class SlidUpViews {
    SLEEP_TIMER,
    PLAY_SPEED,
}
