/*
 * Draws the sleep-timer panel as a callable object that takes a g1_2 scope, a Composer and change
 * flags, so it can be passed where composable content is expected. In one column it shows either
 * the running countdown with a stop action or, for any state other than Running, a duration
 * picker, followed by a close button. The picker's two callbacks and the close callback are kept
 * in composer slots, so later passes reuse them until the value they capture changes.
 */
package com.dorvevia.ui.screens.book

import com.dorvevia.ui.components.widgets.SleepTimerWidgetKt
import com.dorvevia.ui.components.widgets.WeightEntryState
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.viewmodel.Running
import com.dorvevia.ui.viewmodel.SleepTimerState

import app.transform2.b2_2
import app.transform2.d1_2

import kotlin.jvm.internal.p_2

import n0.f1_2
import n0.l2_2

import x.g1_2
import x.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Holds the state and callbacks captured from the caller. isOpen is set to false by the close
 * button, and onStartSleepTimer receives either a picked duration in milliseconds with false, or
 * null with true for the open-ended choice.
 */
internal class SleepTimerWidgetContent(
    private val sleepTimerState: SleepTimerState,
    private val onSleepTimerStopClicked: () -> Unit,
    private val sleepTimerPickerState: WeightEntryState,
    private val onStartSleepTimer: (Long?, Boolean) -> Unit,
    private val isOpen: f1_2<Boolean>
) : (g1_2, Composer, Int) -> Unit {
    override fun invoke(textButtonScope: g1_2, composer: Composer, changed: Int) {
        // The mask keeps bits 0x10 and 0x01, so the test holds only when 0x10 is set and 0x01 is
        // clear: changed = 0x10 gives 16 and may return early, while 0x11 gives 17 and always
        // draws.
        if ((changed and 0x11) == 16) {
            val skippingComposer = composer as Composer
            if (skippingComposer.B()) {
                skippingComposer.P()
                return
            }
        }
        // Column holding either the running timer or the duration picker, followed by a close button.
        val horizontalAlignment = Alignment.Companion.d0
        val composerImpl = composer as Composer
        composerImpl.U(-483455358)
        val modifier = Modifier.Companion.b
        val measurePolicy = z_2.a(Arrangement.c, horizontalAlignment, composerImpl)
        composerImpl.U(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val constructor = u1.k_2.b
        val content = androidx.compose.ui.layout.a_2.i(modifier)
        if (composerImpl.a !is Applier<*>) {
            tk.a_2.t()
        }
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.o(constructor)
        } else {
            composerImpl.i0()
        }
        p_2.D(composerImpl, measurePolicy, u1.k_2.e)
        p_2.D(composerImpl, localMap, u1.k_2.d)
        val setCompositeKeyHash = u1.k_2.f
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            l7.b_2.D(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        e0.r_2.u(0, content, l2_2(composerImpl), composerImpl, 2058660585)
        // Only a Running state carries the remaining time, so every other state falls through to
        // the picker.
        val isRunning = sleepTimerState is Running
        val emptyValue = n0.m_2.R
        if (isRunning) {
            composerImpl.U(-619766110)
            SleepTimerWidgetKt.SleepTimerRunning(gc.a_2.g0((sleepTimerState as Running).getTimeRemaining_Espo5v0()), onSleepTimerStopClicked, composerImpl, 0, 0)
            composerImpl.t(false)
        } else {
            composerImpl.U(-619516188)
            composerImpl.U(-851263109)
            val startChanged = composerImpl.g(onStartSleepTimer)
            var onTimeSelected = composerImpl.K()
            // The lambda is rebuilt and stored only when g(onStartSleepTimer) is true or the slot
            // still holds the emptyValue marker; otherwise the stored instance is reused.
            if (startChanged || onTimeSelected === emptyValue) {
                onTimeSelected = { millis: Long -> onStartSleepTimer(millis, false) }
                composerImpl.f0(onTimeSelected)
            }
            val onTimeSelectedCallback = onTimeSelected as (Long) -> Unit
            composerImpl.t(false)
            composerImpl.U(-851259428)
            val openEndedChanged = composerImpl.g(onStartSleepTimer)
            var onOpenEnded = composerImpl.K()
            if (openEndedChanged || onOpenEnded === emptyValue) {
                // The open-ended choice passes no duration and true, and it is the only path that
                // sets that flag.
                onOpenEnded = { onStartSleepTimer(null, true) }
                composerImpl.f0(onOpenEnded)
            }
            val onOpenEndedCallback = onOpenEnded as () -> Unit
            composerImpl.t(false)
            SleepTimerWidgetKt.SleepTimerWidget_sW7UJKQ(sleepTimerPickerState, 0L, onTimeSelectedCallback, onOpenEndedCallback, composerImpl, WeightEntryState.`$stable`, 2)
            composerImpl.t(false)
        }
        composerImpl.U(-851254325)
        val isOpenChanged = composerImpl.g(isOpen)
        var onClose = composerImpl.K()
        // This is keyed on isOpen rather than on the start callback, because isOpen is the only
        // value it captures.
        if (isOpenChanged || onClose === emptyValue) {
            onClose = { isOpen.setValue(false) }
            composerImpl.f0(onClose)
        }
        val onCloseCallback = onClose as () -> Unit
        composerImpl.t(false)
        // The close button uses onCloseCallback for clicks, a color derived from the theme's
        // primary text color, and content taken from the NowPlayingView singleton lambdas.
        b2_2.n(
            onCloseCallback,
            null,
            d1_2.d(DownpourTheme.INSTANCE.getColors(composerImpl, DownpourTheme.`$stable`).getTextPrimary_0d7_KjU(), composerImpl, 5),
            `ComposableSingletons$NowPlayingViewKt`.INSTANCE.`getLambda_2$unlimited_release`(),
            composerImpl,
            805306368,
            382
        )
        l7.b_2.F(composerImpl, false, true, false, false)
    }
}
