/*
 * Bundles two callbacks and an int flag word so that a two-argument invoke can forward them, along
 * with the incoming composer and flags, to one of two static functions picked by selector.
 */
package com.dorvevia.ui.components.core;

import com.dorvevia.ui.screens.account.AccountVIewKt;

import app.functional.a_2;

public final class DispatchingCallbackFunction2 implements fn.n_2 {
    public final int selector;
    public final a_2 firstCallback;
    public final a_2 secondCallback;
    public final int changedFlags;

    public DispatchingCallbackFunction2(a_2 firstCallback, a_2 secondCallback, int changedFlags, int selector) {
        this.selector = selector;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Selector 0 goes to TopAppToolbarKt, and any other value falls to AccountVIewKt. A
        // composer that is not an n0.n_2, or flags that are not an Integer, fail the cast with a
        // ClassCastException.
        switch (selector) {
            case 0: return TopAppToolbarKt.restartToolbarActions(firstCallback, secondCallback, changedFlags, (n0.n_2) composer, (Integer) flags);
            default: return AccountVIewKt.restartAccountActions(firstCallback, secondCallback, changedFlags, (n0.n_2) composer, (Integer) flags);
        }
    }
}
