/*
 * Turns a single-argument k_2 callback into either a progress filter selection or a sort option
 * change. Each is given the captured AppStore and l3_2 state plus the selected value.
 */
package com.dorvevia.ui.navigation;

import com.dorvevia.ui.components.LibrarySortOption;
import com.dorvevia.ui.components.dialog.SelectableOption;
import app.functional.k_2;
import n0.l3_2;
import store.AppStore;

/**
 * Library filter and sort selection callbacks, chosen by {@code kind}.
 */
public final class FilterAction implements k_2 {
    public final AppStore appStore;
    public final l3_2 navState;
    public final int kind;

    public FilterAction(AppStore appStore, l3_2 navState, int kind) {
        this.kind = kind;
        this.appStore = appStore;
        this.navState = navState;
    }

    @Override
    public Object invoke(Object value) {
        int capturedKind = kind;
        AppStore captured0 = appStore;
        l3_2 captured1 = navState;
        // Kind 0 requires a SelectableOption argument, and any other kind casts to
        // LibrarySortOption. The caller must therefore pair each kind with the matching dialog's
        // value type.
        switch (capturedKind) {
            case 0: return AppNavigationKt$addLibraryFilters$1.onProgressFilterSelected(captured0, captured1, (SelectableOption) value);
            default: return AppToolbarManagerKt.applySortOption(captured0, captured1, (LibrarySortOption) value);
        }
    }
}
