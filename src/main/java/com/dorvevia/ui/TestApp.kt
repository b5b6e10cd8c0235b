/*
 * Emits nothing but acts as a restartable group: it starts the group, skips to its end when
 * changed is 0 and the composer is skipping, and on closing registers itself to rerun.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.dorvevia.ui

import androidx.compose.runtime.updateChangedFlags
import rm.c0_2
import androidx.compose.runtime.Composer

fun TestApp(
    composer: Composer,
    changed: Int,
) {
    val composer = composer as Composer
    composer.startRestartGroup(1664078511)
    // Nothing to emit; only skip when the composer allows it
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.let {
        it.updateScope(object : (Composer, Int) -> Unit {
            override fun invoke(p1: Composer, p2: Int) {
                // The rerun passes changed with bit 0 set, so the value is nonzero and the skip
                // branch above is not taken.
                TestApp(p1, updateChangedFlags(changed or 1))
            }
        })
    }
}
