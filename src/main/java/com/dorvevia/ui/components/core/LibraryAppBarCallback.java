/*
 * Wraps a callback with a second stored value and forwards the argument to one of two targets.
 * Kind 0 sends a b0_2 search value with an f1_2 state to onSearchValueChange. Kind 1 sends a
 * BSABottomSheetValue with a t.n_2 spec to restore.
 */
package com.dorvevia.ui.components.core;

import app.functional.k_2;

import app.input.b0_2;

import n0.f1_2;

public final class LibraryAppBarCallback implements k_2 {
    public final int kind;
    public final k_2 callback;
    /**
     * Holds the f1_2 state for kind 0 or the animation spec for kind 1, and invoke casts it back
     * by kind.
     */
    public final Object stateOrSpec;

    public LibraryAppBarCallback(k_2 callback, f1_2 state) {
        kind = 0;
        this.callback = callback;
        stateOrSpec = state;
    }

    @Override
    public final Object invoke(Object value) {
        k_2 callback = this.callback;
        Object stateOrSpec = this.stateOrSpec;
        switch (kind) {
            case 0:
                return TopAppToolbarKt$LibraryTopAppBar$1.onSearchValueChange(callback, (f1_2) stateOrSpec, (b0_2) value);
            default:
                return ((BSABottomSheetState.Companion) null).restore((t.n_2) stateOrSpec, callback, (BSABottomSheetValue) value);
        }
    }

    public LibraryAppBarCallback(t.n_2 animationSpec, k_2 callback) {
        kind = 1;
        stateOrSpec = animationSpec;
        this.callback = callback;
    }
}
