package com.dorvevia.ui.components.widgets

import com.dorvevia.ui.utils.formatPlaySpeed

/**
 * Model for a play speed chip
 *
 * @param value The value for the speed
 * @param isEnabled The state of the toggle: enabled or disabled
 */
data class PlaySpeedChipModel(
    val value: Float,
    val isEnabled: Boolean
) {
    /**
     * Value is in hundredths: 125 is formatted as 1.25, followed by x.
     */
    val label: String
        get() = "${value.toFloat().div(100).formatPlaySpeed()}x"
}
