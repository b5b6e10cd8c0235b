/*
 * Runs one of four no-argument a_2 actions on the captured AppStore, such as signing out or
 * resetting filters, and returns the action's result.
 */
package com.dorvevia.ui.navigation;

import app.functional.a_2;
import store.AppStore;

/**
 * No-argument actions on the app store, chosen by {@code kind}.
 */
public final class ToolbarThunk implements a_2 {
    public final AppStore appStore;
    public final int kind;

    public ToolbarThunk(AppStore appStore, int kind) {
        this.kind = kind;
        this.appStore = appStore;
    }

    @Override
    public Object invoke() {
        int capturedKind = kind;
        AppStore captured = appStore;
        // Kind 3 and any value outside 0 to 2 reset the filters.
        switch (capturedKind) {
            case 0: return AppNavigationKt$addSettings$1.onSignOut(captured);
            case 1: return AppToolbarManagerKt.dispatchResetAction(captured);
            case 2: return AppToolbarManagerKt.clearSelection(captured);
            default: return AppToolbarManagerKt.resetFilters(captured);
        }
    }
}
