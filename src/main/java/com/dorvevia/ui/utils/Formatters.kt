/*
 * Prints a speed with the fewest decimals needed: 2.0 gives "2", 1.5 gives "1.5", 1.25 gives
 * "1.25".
 */
package com.dorvevia.ui.utils

fun Float.formatPlaySpeed() = when {
    this % 1.0 == 0.0 -> toInt().toString()
    10 * this % 1.0 == 0.0 -> "%.1f".format(this)
    else -> "%.2f".format(this)
}
