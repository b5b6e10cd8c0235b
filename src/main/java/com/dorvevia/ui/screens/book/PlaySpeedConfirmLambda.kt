/*
 * Shows a play speed picker bound to playSpeedState, followed by a control that receives
 * onConfirm. Clicking it passes playSpeedState.value to updatePlaySpeed and then sets isOpen to
 * false. The click object is kept in the composition and rebuilt whenever the change checks on
 * updatePlaySpeed, playSpeedState or isOpen report true, or the slot holds the empty marker. The
 * label comes from a shared composable singleton and the colours from the theme's textPrimary.
 */
package com.dorvevia.ui.screens.book

import com.dorvevia.ui.components.widgets.PlaySpeedPickerWidget
import com.dorvevia.ui.components.widgets.WeightEntryState
import com.dorvevia.ui.theme.DownpourTheme
import app.transform2.b2_2
import app.transform2.d1_2
import kotlin.jvm.internal.p_2
import n0.f1_2
import n0.l2_2
import rm.c0_2
import x.g1_2
import x.z0_2
import x.z_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/** Play speed picker with a button that applies the chosen speed and closes the widget. */
internal class PlaySpeedConfirmLambda(
    private val playSpeedState: WeightEntryState,
    private val updatePlaySpeed: Function1<Any?, Any?>,
    private val isOpen: f1_2,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Casts the untyped arguments and delegates; a wrong argument type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as g1_2, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(
        `$this$TextButton`: g1_2,
        composer: Composer,
        `$changed`: Int
    ) {
        val composerImpl = composer as Composer
        // If the masked flags equal 16 and B() returns true, the body calls P() and returns early;
        // otherwise the picker and control are emitted.
        if (`$changed` and 0x11 == 16) {
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        val alignment = Alignment.Companion.d0
        composerImpl.U(-483455358)
        val modifierCompanion = Modifier.Companion.b
        val measurePolicy = z_2.a(Arrangement.c, alignment, composerImpl)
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
        // The picker is emitted before the control, so it comes first in the layout.
        PlaySpeedPickerWidget(playSpeedState, composerImpl, WeightEntryState.`$stable`)
        composerImpl.U(1170622732)
        // The three checks are joined with Boolean or rather than ||, so all three calls run on
        // every pass even when the first one already reports a change.
        val changed3 =
            composerImpl.g(updatePlaySpeed) or composerImpl.i(playSpeedState) or composerImpl.g(isOpen)
        var rememberedValue3 = composerImpl.K()
        // A rebuilt object captures the current updatePlaySpeed, playSpeedState and isOpen, so a
        // click never uses a stale callback or state holder.
        if (changed3 || rememberedValue3 == n0.m_2.R) {
            rememberedValue3 = object : Function0<Any?> {
                override fun invoke(): Any? {
                    // The click runs confirmPlaySpeed, so the speed is read when the user clicks,
                    // not while the layout is built.
                    confirmPlaySpeed(updatePlaySpeed, playSpeedState, isOpen)
                    return Unit
                }
            }
            composerImpl.f0(rememberedValue3)
        }
        val onConfirm = rememberedValue3 as Function0<Any?>
        composerImpl.t(false)
        val contentPadding: z0_2 = d1_2.a
        b2_2.n(
            onConfirm,
            null,
            d1_2.d(DownpourTheme.getColors(composerImpl, DownpourTheme.`$stable`).textPrimary, composerImpl, 5),
            `ComposableSingletons$NowPlayingViewKt`.`lambda-3`,
            composerImpl,
            805306368,
            382
        )
        l7.b_2.F(composerImpl, false, true, false, false)
    }

    private companion object {
        /**
         * Reads state.value at call time, so the most recent picker value is applied. isOpen is
         * cleared only after updatePlaySpeed returns, and if that call throws, the widget stays
         * open.
         */
        fun confirmPlaySpeed(
            updatePlaySpeed: Function1<Any?, Any?>,
            state: WeightEntryState,
            isOpen: f1_2
        ) {
            updatePlaySpeed.invoke(state.value)
            isOpen.setValue(false)
        }
    }
}
