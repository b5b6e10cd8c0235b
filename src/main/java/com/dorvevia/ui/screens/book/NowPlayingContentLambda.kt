/*
 * Builds the now playing screen as a column whose modifier is built from the theme's
 * uiBackgroundAux colour. The children appear in a fixed order: the cover image with its overlay,
 * the seek bar, the seek times, the player controls and the bottom control bar. The constructor
 * holds all the data and callbacks, and invoke hands each one to the composable that uses it. The
 * sleep timer and play speed buttons share two state holders: a click first stores which slid-up
 * widget to show in widgetToOpen, then sets isPlaySpeedSleepTimerWidgetViewOpen to true.
 */
package com.dorvevia.ui.screens.book

import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.viewmodel.NowPlayingMeta
import com.dorvevia.ui.viewmodel.SleepTimerState
import app.graphics.k0
import kotlin.jvm.internal.p_2
import n0.d1_2
import n0.f1_2
import n0.l2_2
import rm.c0_2
import s1.j0
import x.b0_2
import x.g1_2
import x.z_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Column of the now playing screen: cover image, seek bar, seek times, player controls and
 * the bottom control bar.
 */
internal class NowPlayingContentLambda(
    private val meta: NowPlayingMeta,
    private val isMainImageTimeRemainingOverlayShowing: f1_2,
    private val openBookAbout: Function0<Any?>,
    private val onBackClick: Function0<Any?>,
    private val openTrackList: Function0<Any?>,
    private val seekTo: Function1<Any?, Any?>,
    private val onStartSeek: Function0<Any?>,
    private val sliderState: d1_2,
    private val skipTime: sb.a_2,
    private val skipBackTimeClick: Function0<Any?>,
    private val skipToPreviousClick: Function0<Any?>,
    private val playPauseRes: Int,
    private val playPauseClick: Function0<Any?>,
    private val skipToNextClick: Function0<Any?>,
    private val skipForwardTimeClick: Function0<Any?>,
    private val sleepTimerState: SleepTimerState,
    private val bookmarkClick: Function0<Any?>,
    private val isPlaySpeedSleepTimerWidgetViewOpen: f1_2,
    private val widgetToOpen: f1_2,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Generic entry point: casts the three untyped arguments to the scope, the Composer and the
     * change flags, then delegates to the typed invoke. An argument of the wrong type throws
     * ClassCastException before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as g1_2, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    /**
     * Children are emitted in call order, so moving one of the calls below moves that part of the
     * screen.
     */
    fun invoke(
        it: g1_2,
        composer: Composer,
        `$changed`: Int
    ) {
        val composerImpl = composer as Composer
        // When the masked flags equal 16 and B() returns true, the body calls P() and returns
        // without emitting anything. Any other flag value always runs the full body.
        if (`$changed` and 0x11 == 16) {
            if (composerImpl.B()) {
                composerImpl.P()
                return
            }
        }
        val modifierCompanion = Modifier.Companion.b
        val modifier = androidx.compose.foundation.layout.d_2.c(
            androidx.compose.foundation.a_2.e(
                modifierCompanion,
                DownpourTheme.getColors(composerImpl, DownpourTheme.`$stable`).uiBackgroundAux,
                k0.a
            ),
            1.0f
        )
        composerImpl.U(-483455358)
        val measurePolicy = z_2.a(Arrangement.c, Alignment.Companion.c0, composerImpl)
        composerImpl.U(-1323940314)
        val compositeKeyHash = composerImpl.P
        val currentCompositionLocalMap = composerImpl.p()
        u1.l_2.J.javaClass
        val factory = u1.k_2.b
        val skippableUpdate = androidx.compose.ui.layout.a_2.i(modifier)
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
        val columnScope = b0_2.a
        val metaStable = NowPlayingMeta.`$stable`
        // The flag value is metaStable or 0x30, so if NowPlayingMeta.$stable is 0 the value passed
        // is 48.
        ImageWithOverlay(
            meta,
            isMainImageTimeRemainingOverlayShowing,
            openBookAbout,
            onBackClick,
            openTrackList,
            composerImpl,
            metaStable or 0x30
        )
        androidx.compose.foundation.layout.a_2.c(
            androidx.compose.foundation.layout.d_2.e(modifierCompanion, 22),
            composerImpl
        )
        // The flag puts metaStable into bit 12 and above and adds 0xc06. With metaStable 0 the
        // value is 3078.
        SeekBarRow(columnScope, seekTo, onStartSeek, sliderState, meta, composerImpl, 0xc06 or (metaStable shl 12))
        // Here metaStable is shifted by 3 instead, so metaStable 1 gives (1 shl 3) or 6 = 14.
        SeekTimeRow(columnScope, meta, composerImpl, (metaStable shl 3) or 6)
        PlayerControlRow(
            columnScope,
            skipTime,
            skipBackTimeClick,
            skipToPreviousClick,
            playPauseRes,
            playPauseClick,
            skipToNextClick,
            skipForwardTimeClick,
            composerImpl,
            6
        )
        composerImpl.U(321882029)
        // The sleep timer click object is built only when the slot value equals the n0.m_2.R
        // marker, and is then stored with f0. Later passes reuse that stored object without
        // rebuilding it.
        var sleepTimerRemembered = composerImpl.K()
        val empty = n0.m_2.R
        if (sleepTimerRemembered == empty) {
            sleepTimerRemembered = object : Function0<Any?> {
                override fun invoke(): Any? {
                    openSleepTimer(isPlaySpeedSleepTimerWidgetViewOpen, widgetToOpen)
                    return Unit
                }
            }
            composerImpl.f0(sleepTimerRemembered)
        }
        val onSleepTimerClick = sleepTimerRemembered as Function0<Any?>
        // The value from j0.p is compared with the same marker, so the play speed click object is
        // created once in the same way.
        var playSpeedRemembered = j0.p(composerImpl, false, 321887852)
        if (playSpeedRemembered == empty) {
            playSpeedRemembered = object : Function0<Any?> {
                override fun invoke(): Any? {
                    openPlaySpeed(isPlaySpeedSleepTimerWidgetViewOpen, widgetToOpen)
                    return Unit
                }
            }
            composerImpl.f0(playSpeedRemembered)
        }
        val onChangePlaySpeedClick = playSpeedRemembered as Function0<Any?>
        composerImpl.t(false)
        // With SleepTimerState.$stable 0, the flag value is 0x6c06, that is 27654.
        BottomControlBar(
            columnScope,
            sleepTimerState,
            bookmarkClick,
            onSleepTimerClick,
            onChangePlaySpeedClick,
            composerImpl,
            0x6c06 or (SleepTimerState.`$stable` shl 3)
        )
        l7.b_2.F(composerImpl, false, true, false, false)
    }

    /**
     * Both helpers run the same two-step update and differ only in the SlidUpViews value they
     * store.
     */
    private companion object {
        /**
         * The widget choice is set before the open flag, so when the flag turns true widgetToOpen
         * already names SLEEP_TIMER. If the flag is already true, only the choice changes.
         */
        fun openSleepTimer(isOpen: f1_2, widgetToOpen: f1_2) {
            widgetToOpen.setValue(SlidUpViews.SLEEP_TIMER)
            isOpen.setValue(true)
        }

        /**
         * Same order as openSleepTimer but stores PLAY_SPEED, so the two buttons switch one shared
         * widget slot and one shared open flag.
         */
        fun openPlaySpeed(isOpen: f1_2, widgetToOpen: f1_2) {
            widgetToOpen.setValue(SlidUpViews.PLAY_SPEED)
            isOpen.setValue(true)
        }
    }
}
