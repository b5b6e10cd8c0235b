/*
 * Stores three untyped values and, on a no-argument invoke, casts them for one of two targets.
 * Kind 0 sends a SyncBookLocation, ContextHolder and MessageHandlerImp to
 * MessageHandlerKt.playSyncedBook. Any other kind sends a FlagViewModel, String and Context to
 * RateDialogRootKt.openPlayStorePage.
 */
package com.dorvevia.ui.navigation;

import android.content.Context;

import app.sync.flows.FlagViewModel;
import playback.ContextHolder;
import app.state2.SyncBookLocation;

import com.dorvevia.ui.MessageHandlerImp;

public final class MessageHandlerRateSupplier implements fn.a_2 {

    // Selects which of the wrapped calls this instance performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Nothing is checked here; values of the wrong type for the chosen kind fail with
     * ClassCastException only when invoke runs.
     */
    public MessageHandlerRateSupplier(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return MessageHandlerKt.playSyncedBook((SyncBookLocation) first, (ContextHolder) second, (MessageHandlerImp) third);
            default:
                return RateDialogRootKt.openPlayStorePage((FlagViewModel) first, (String) second, (Context) third);
        }
    }
}
