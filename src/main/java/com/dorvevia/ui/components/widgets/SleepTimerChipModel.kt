package com.dorvevia.ui.components.widgets

/**
 * Model class for displaying the filter chip for the Sleep Timer.
 * @param label The label to be displayed with the filter chip.
 * @param value The value of the filter chip.
 * @param isEnabled Whether the filter chip is enabled.
 */
data class SleepTimerChipModel(
    val label: String,
    val value: Float,
    val isEnabled: Boolean,
)
