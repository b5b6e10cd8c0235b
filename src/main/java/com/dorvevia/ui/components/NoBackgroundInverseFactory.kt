package com.dorvevia.ui.components

import com.dorvevia.ui.theme.DownpourTheme
import app.graphics.s_2
import app.transform2.c1_2
import app.transform2.d1_2
import n0.n_2
import n0.r_2

/**
 * Same shape as NoBackgroundPrimaryFactory, but the content uses the theme's inverse text color.
 */
internal object NoBackgroundInverseFactory : fn.n_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        invoke(p1 as n_2, (p2 as Number).toInt())

    fun invoke(composer: n_2, changed: Int): c1_2 {
        val composer = composer as r_2
        composer.U(-892517425)
        val color = s_2.g
        val contentColor = DownpourTheme.INSTANCE.getColors(composer, 6).getTextInverse_0d7_KjU()
        // The changed value is fixed at 6, so the incoming changed is never used.
        val result = d1_2.a(color, contentColor, 0L, 0L, composer, 6, 12)

        composer.t(false)

        return result
    }
}
