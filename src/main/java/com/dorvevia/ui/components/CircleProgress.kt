package com.dorvevia.ui.components

import app.graphics.s_2
import n0.n_2
import n0.r_2
import n0.t_2
import rm.c0_2
import z0.l_2

/**
 * Bits of changed1 mark defaulted arguments: 1 is modifier, 2 is progress, 4 is color.
 */
@JvmName("CircleProgressIndicator_FNF3uiM")
fun CircleProgressIndicator(
    modifier: z0.o_2?,
    progressIn: Float,
    color: Long,
    composer: n_2,
    changed: Int,
    changed1: Int,
) {
    var modifier = modifier
    var progress = progressIn
    val composer = composer as r_2
    composer.V(-2046016162)
    // Each argument has a field in dirty: bits 2-8 for modifier, 16-64 for progress, 128-512 for
    // color.
    var dirty = changed
    if (changed1 and 1 != 0) {
        // A defaulted modifier gets 6, so composer.g is never asked about it.
        dirty = changed or 6
    } else if (
        (changed and 6) == 0
    ) {
        dirty =
            (
                if (composer.g(modifier)) {
                    4
                } else {
                    2
                }
            ) or changed
    }
    if (changed1 and 2 != 0) {
        dirty = dirty or 48
    } else if ((changed and 48) == 0) {
        dirty =
            dirty or
                if (composer.d(progress)) {
                    32
                } else {
                    16
                }
    }
    if (changed1 and 4 != 0) {
        dirty = dirty or 384
    } else if ((changed and 384) == 0) {
        dirty =
            dirty or
                if (composer.f(color)) {
                    256
                } else {
                    128
                }
    }
    // 147 is 1+2+16+128; equal to 146 means the 2, 16 and 128 bits are set and the 1 bit is clear.
    if ((dirty and 147) == 146 && composer.B()) {
        composer.P()
    } else {
        if (changed1 and 1 != 0) {
            // Defaults are resolved only on the non-skipping path, so a skipped call keeps its
            // last values.
            modifier = l_2.b
        }
        if (changed1 and 2 != 0) {
            progress = 0f
        }
        // One full turn per unit of progress, e.g. 0.4 gives a sweep of 144.
        val sweep = 360f * progress
        composer.U(-363260291)
        // Rebuild the draw block only when the color or the sweep changed
        val invalid = ((dirty and 896) == 256) or composer.d(sweep)
        var remembered = composer.K()
        if (invalid || remembered == n0.m_2.R) {
            remembered = object : fn.k_2 {
                override fun invoke(p1: Any?): Any? {
                    val canvas = p1 as h1.i_2
                    // The arc starts at -90, so the sweep is measured from that angle.
                    h1.g_2.b(canvas, color, -90f, sweep, true, 0L, 0L, 0f, null, 1008)
                    h1.g_2.c(
                        canvas,
                        color,
                        0f,
                        0L,
                        0f,
                        h1.m_2(3f, 0f, 0, 0, 30),
                        110,
                    )
                    return Unit
                }
            }
            composer.f0(remembered)
        }
        val draw = remembered as fn.k_2
        composer.t(false)

        // Only the modifier field of dirty (14 = 2+4+8) is passed on.
        androidx.compose.foundation.a_2.b(modifier, draw, composer, dirty and 14)
    }
    composer.v()?.let {
        // Captured locals hold the resolved defaults, but changed1 is passed again, so defaults
        // are re-applied on rerun.
        val modifier1 = modifier
        val progress1 = progress
        it.d = object : fn.n_2 {
            override fun invoke(p1: Any?, p2: Any?): Any? {
                CircleProgressIndicator(modifier1, progress1, color, p1 as n_2, t_2.n(changed or 1), changed1)
                return Unit
            }
        }
    }
}

fun CircleProgressIndicatorPreview(composer: n_2, changed: Int) {
    val composer = composer as r_2
    composer.V(2005402716)
    if (changed == 0 && composer.B()) {
        composer.P()
    } else {
        // 438 is 6+48+384, setting all three argument fields, so none of the composer.g/d/f checks
        // run.
        CircleProgressIndicator(
            androidx.compose.foundation.layout.d_2.l(l_2.b, 20f),
            0.4f,
            s_2.c,
            composer,
            438,
            0,
        )
    }
    composer.v()?.let {
        it.d = object : fn.n_2 {
            override fun invoke(p1: Any?, p2: Any?): Any? {
                CircleProgressIndicatorPreview(p1 as n_2, t_2.n(changed or 1))
                return Unit
            }
        }
    }
}
