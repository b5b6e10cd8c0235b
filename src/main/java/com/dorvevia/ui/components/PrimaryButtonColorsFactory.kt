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
internal object PrimaryButtonColorsFactory : fn.o_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        invokePrimaryButtonColorsFactory((p1 as s_2).a, p2 as n_2, (p3 as Number).toInt())

    fun invokePrimaryButtonColorsFactory(arg0: Long, composer: n_2, changed: Int): c1_2 {
        val composer = composer as r_2
        composer.U(-416881665)
        val color = arg0
        val contentColor = DownpourTheme.INSTANCE.getColors(composer, 6).getUiBackgroundAccent_0d7_KjU()
        // Disabled state uses the same color at half alpha
        val disabledColor = s_2.b(arg0, 0.5f)
        // Disabled content keeps the same accent as enabled content; only the background fades.
        val disabledContentColor = DownpourTheme.INSTANCE.getColors(composer, 6).getUiBackgroundAccent_0d7_KjU()
        // All four colors are given, so 0 is passed as the last argument rather than 12.
        val result = d1_2.a(color, contentColor, disabledColor, disabledContentColor, composer, changed and 14, 0)

        composer.t(false)

        return result
    }
}
