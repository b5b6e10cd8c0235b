/*
 * Provides a no-argument a_2 callback that calls either the sheet collapse helper or the sheet
 * expand helper. Both receive the captured d0_2 scope and the PersistentBarViewModel, in that
 * order.
 */
package com.dorvevia.ui.navigation;

import com.dorvevia.ui.viewmodel.PersistentBarViewModel;
import app.functional.a_2;
import wp.d0_2;

/**
 * No-argument persistent bar actions run with a scope and the bar's view model, chosen by {@code kind}.
 */
public final class PersistentBarAction implements a_2 {
    public final PersistentBarViewModel viewModel;
    public final d0_2 scope;
    public final int kind;

    public PersistentBarAction(d0_2 scope, PersistentBarViewModel viewModel, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        int capturedKind = kind;
        PersistentBarViewModel captured0 = viewModel;
        d0_2 captured1 = scope;
        // Only kind 0 collapses; kind 1 and any other value expand the sheet.
        switch (capturedKind) {
            case 0: return PlayerViewNavigationKt$PlayerViewNavigation$3$1$1.collapseSheetInScope(captured1, captured0);
            default: return MessageHandlerKt.expandPersistentSheet(captured1, captured0);
        }
    }
}
