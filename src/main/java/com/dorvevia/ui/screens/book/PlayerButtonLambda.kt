/*
 * Draws a Gray300 circle sized from circleSize, then, in the same layout, an icon at half that
 * size when iconId is not null and a text label when text is not null. The icon and the text both
 * use the theme's playButtonIcon colour. With both null only the circle appears; with both set,
 * icon and text are drawn over the same circle. The circle's draw callback is created once and
 * reused, while the icon and text branches are checked again on every pass.
 */
package com.dorvevia.ui.screens.book

import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.theme.Gray300
import kotlin.jvm.internal.p_2
import n0.l2_2
import rm.c0_2
import x.s_2
import app.transform2.qa_2
import app.transform2.u3_2
import h1.g_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/** Gray circle with an optional icon and an optional text drawn on top of it. */
internal class PlayerButtonLambda(private val circleSize: Float, private val iconId: Int?, private val text: String?) : Function2<Any?, Any?, Any?> {
    /**
     * Casts the Composer and the flag number, then delegates; a wrong argument type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        // Here the mask is 3 and the value 2. When they match and B() returns true, the body calls
        // P() and returns without drawing.
        if (changed and 3 == 2) {
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        val alignment = Alignment.Companion.U
        composerImpl.U(733328855)
        val modifierCompanion = Modifier.Companion.b
        val measurePolicy = s_2.c(alignment, false, composerImpl)
        composerImpl.U(-1323940314)
        val compositeKeyHash = composerImpl.P
        val currentCompositionLocalMap = composerImpl.p()
        u1.l_2.J.javaClass
        val factory = u1.k_2.b
        val skippableUpdate = androidx.compose.ui.layout.a_2.i(modifierCompanion)
        if (composerImpl.a !is Applier<*>) {
            tk.a_2.t()
            throw NullPointerException()
        }
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.o(factory)
        } else {
            composerImpl.i0()
        }
        p_2.D(composerImpl, measurePolicy, u1.k_2.e)
        p_2.D(composerImpl, currentCompositionLocalMap, u1.k_2.d)
        val setCompositeKeyHash = u1.k_2.f
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            l7.b_2.D(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        e0.r_2.u(0, skippableUpdate, l2_2(composerImpl), composerImpl, 2058660585)
        // circleSize is used directly here; the icon below gets circleSize / 2, so for example 64
        // gives a 32-sized icon.
        val circleModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, circleSize)
        composerImpl.U(-1455589621)
        // The draw object is built only when the slot holds the n0.m_2.R marker. It calls only the
        // companion helper with its argument and depends on no constructor value, so reusing it
        // after circleSize, iconId or text change keeps it correct.
        var rememberedValue = composerImpl.K()
        if (rememberedValue == n0.m_2.R) {
            rememberedValue = object : Function1<Any?, Any?> {
                override fun invoke(p1: Any?): Any? {
                    drawGrayCircle(p1 as h1.i_2)
                    return Unit
                }
            }
            composerImpl.f0(rememberedValue)
        }
        val onDraw = rememberedValue as Function1<Any?, Any?>
        composerImpl.t(false)
        // The flag value 48 is passed alongside the sized modifier and the remembered draw
        // callback.
        androidx.compose.foundation.a_2.b(circleModifier, onDraw, composerImpl, 48)
        composerImpl.U(-1455586800)
        // The icon is loaded from the resource id through com.bumptech.glide.d_2.K. A null iconId
        // skips the icon entirely, and the group opened before this branch is still closed
        // afterwards.
        if (iconId != null) {
            u3_2.a(
                com.bumptech.glide.d_2.K(iconId, composerImpl),
                null,
                androidx.compose.foundation.layout.d_2.l(modifierCompanion, circleSize / 2),
                DownpourTheme.getColors(composerImpl, DownpourTheme.`$stable`).playButtonIcon,
                composerImpl,
                48,
                0
            )
        }
        composerImpl.t(false)
        composerImpl.U(-1455577174)
        // Text is drawn only when text is not null, with the theme colour and otherwise default
        // arguments. An empty string is not null, so it still takes this branch.
        if (text != null) {
            qa_2.b(
                text,
                null,
                DownpourTheme.getColors(composerImpl, DownpourTheme.`$stable`).playButtonIcon,
                0L, null, null, null, 0L, null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composerImpl,
                0,
                0, 131066
            )
        }
        l7.b_2.F(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }

    private companion object {
        /**
         * Draws the circle with the fixed Gray300 colour rather than a theme colour, so the circle
         * looks the same in every theme while the icon and text follow playButtonIcon.
         */
        fun drawGrayCircle(canvas: h1.i_2) {
            g_2.c(canvas, Gray300, 0.0f, 0L, 0.0f, null, 126)
        }
    }
}
