@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.dorvevia.ui

import n0.n_2
import n0.r_2
import androidx.compose.runtime.updateChangedFlags
import rm.c0_2

/**
 * Emits no content; its only work is registering the restart block below.
 */
fun TestApp(
    composer: n_2,
    changed: Int,
) {
    val composer = composer as r_2
    composer.startRestartGroup(1664078511)
    // Nothing to emit; only skip when the composer allows it
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.let {
        it.updateScope(object : (n_2, Int) -> Unit {
            override fun invoke(p1: n_2, p2: Int) {
                // Reruns with bit 1 of changed set; there are no other arguments to carry.
                TestApp(p1, updateChangedFlags(changed or 1))
            }
        })
    }
}
