package com.dorvevia.ui.components

import com.dorvevia.ui.theme.DownpourTheme
import app.graphics.s_2
import app.transform2.c1_2
import app.transform2.d1_2
import n0.n_2
import n0.r_2

/**
 * The arguments are unpacked from a boxed s_2, a composer and a Number; other types throw
 * ClassCastException.
 */
internal object LongDescriptionButtonColorsFactory : fn.o_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        invokeLongDescriptionButtonColorsFactory((p1 as s_2).a, p2 as n_2, (p3 as Number).toInt())

    fun invokeLongDescriptionButtonColorsFactory(arg0: Long, composer: n_2, changed: Int): c1_2 {
        val composer = composer as r_2
        composer.U(-369239177)
        val color = arg0
        val contentColor = DownpourTheme.INSTANCE.getColors(composer, 6).getUiBackgroundAccent_0d7_KjU()
        // Disabled colors are passed as 0L, with 12 as the last argument, unlike
        // PrimaryButtonColorsFactory.
        val result = d1_2.a(color, contentColor, 0L, 0L, composer, changed and 14, 12)

        composer.t(false)

        return result
    }
}
