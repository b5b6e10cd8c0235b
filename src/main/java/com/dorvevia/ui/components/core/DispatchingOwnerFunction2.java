/*
 * Keeps a b0_2 owner, a k_2 callback and an int flag word, and on a two-argument invoke passes
 * them with the composer and flags to one of two static input functions chosen by selector.
 */
package com.dorvevia.ui.components.core;

import com.dorvevia.ui.screens.dialogs.AddNoteDialogKt;

import app.functional.k_2;

import app.input.b0_2;

public final class DispatchingOwnerFunction2 implements fn.n_2 {
    public final int selector;
    public final b0_2 owner;
    public final k_2 callback;
    public final int changedFlags;

    public DispatchingOwnerFunction2(b0_2 owner, k_2 callback, int changedFlags, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Selector 0 targets TopAppToolbarKt, and every other value targets AddNoteDialogKt.
        switch (selector) {
            case 0: return TopAppToolbarKt.restartToolbarInput(owner, callback, changedFlags, (n0.n_2) composer, (Integer) flags);
            default: return AddNoteDialogKt.restartNoteInput(owner, callback, changedFlags, (n0.n_2) composer, (Integer) flags);
        }
    }
}
