/*
 * Gives the rate dialog no-argument a_2 callbacks that pass the captured FlagViewModel to either
 * the dismiss handler or the remind-later handler.
 */
package com.dorvevia.ui.navigation;

import app.functional.a_2;
import app.sync.flows.FlagViewModel;

/**
 * No-argument rate dialog actions, chosen by {@code kind}.
 */
public final class RateDialogAction implements a_2 {
    public final FlagViewModel dialogState;
    public final int kind;

    public RateDialogAction(FlagViewModel dialogState, int kind) {
        this.kind = kind;
        this.dialogState = dialogState;
    }

    @Override
    public Object invoke() {
        int capturedKind = kind;
        FlagViewModel captured0 = dialogState;
        // Kind 0 dismisses; kind 1 and any other value choose remind-later.
        switch (capturedKind) {
            case 0: return RateDialogRootKt.onDismiss(captured0);
            default: return RateDialogRootKt.onRemindLater(captured0);
        }
    }
}
