package com.dorvevia.ui

import n0.n_2
import n0.r_2
import n0.t_2
import rm.c0_2

/**
 * Emits no content; its only work is registering the restart block below.
 */
fun TestApp(
    composer: n_2,
    changed: Int,
) {
    val composer = composer as r_2
    composer.V(1664078511)
    // Nothing to emit; only skip when the composer allows it
    if (changed == 0 && composer.B()) {
        composer.P()
    }
    composer.v()?.let {
        it.d = object : fn.n_2 {
            override fun invoke(p1: Any?, p2: Any?): Any? {
                // Reruns with bit 1 of changed set; there are no other arguments to carry.
                TestApp(p1 as n_2, t_2.n(changed or 1))
                return Unit
            }
        }
    }
}
