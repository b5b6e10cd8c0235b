/*
 * Builds a disposable from BottomBarKt for the o0_2 scope passed as the argument, using the stored
 * navController and state. Kind 0 calls createScreenDisposable, and any other kind calls
 * createLeafScreenDisposable.
 */
package com.dorvevia.ui.components.core;

import app.functional.k_2;

import n0.f1_2;
import n0.o0_2;

import n4.r_2;

public final class BottomBarContent implements k_2 {
    public final int kind;
    public final r_2 navController;
    public final f1_2 state;

    public BottomBarContent(r_2 navController, f1_2 state, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        r_2 navController = this.navController;
        f1_2 state = this.state;
        // This cast runs for every kind, so a value that is not an o0_2 fails before either
        // branch.
        o0_2 scope = (o0_2) value;
        switch (kind) {
            case 0:
                return BottomBarKt.createScreenDisposable(navController, state, scope);
            default:
                return BottomBarKt.createLeafScreenDisposable(navController, state, scope);
        }
    }
}
