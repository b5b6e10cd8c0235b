/*
 * Wraps one untyped captured value in a no-argument a_2 callback. invoke casts the value to a
 * List, Context, BookActions or f1_2 by kind and passes it to the matching helper.
 */
package com.dorvevia.ui.navigation;

import android.content.Context;
import app.functional.a_2;
import java.util.List;
import n0.f1_2;
import app.presenter.BookActions;

/**
 * No-argument actions on a single captured value, chosen by {@code kind}.
 */
public final class ValueAction implements a_2 {
    public final Object captured;
    public final int kind;

    public ValueAction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        int capturedKind = kind;
        Object captured = this.captured;
        // Kind 3 and any unknown value treat the captured value as f1_2, so a mismatched kind
        // throws ClassCastException.
        switch (capturedKind) {
            case 0: return AppNavigationKt$addLibrary$2.toImmutableList((List) captured);
            case 1: return AppNavigationKt$addSettings$1.openSystemSettings((Context) captured);
            case 2: return AppToolbarManagerKt.clearDownloads((BookActions) captured);
            default: return AppToolbarManagerKt.enableSortDialog((f1_2) captured);
        }
    }
}
