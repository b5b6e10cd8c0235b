/*
 * Stores up to five untyped arguments, two a_2 callbacks and two flag words for one of three
 * restart calls: a basic alert dialog, an autocomplete form input or playback controls. Each of
 * the three constructors fixes the selector and decides what arg1 through arg5 hold. invoke then
 * casts the fields back to those types and appends the composer and flags. The same field name can
 * therefore carry a different type under each selector.
 */
package com.dorvevia.ui.components.dialog;

import com.dorvevia.ui.components.widgets.autocomplete.AutoCompleteFormInputKt;
import com.dorvevia.ui.screens.book.NowPlayingViewKt;

import app.functional.a_2;
import app.functional.k_2;

import playback.Duration2;

import x.a0_2;

import z0.o_2;

public final class DialogContentInvoker implements fn.n_2 {
    public final int selector;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final a_2 callback1;
    public final a_2 callback2;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Selector 0: all five args are Strings, passed in order arg1 to arg5 before both callbacks.
     */
    public DialogContentInvoker(String arg1, String arg2, String arg3, String arg4, String arg5, a_2 callback1, a_2 callback2, int changedFlags, int defaultFlags) {
        this.selector = 0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Selector 1: arg3 holds the o_2 modifier and is passed first, arg1 and arg2 are Strings, and
     * arg4 and arg5 are k_2 callbacks passed after callback1 and callback2.
     */
    public DialogContentInvoker(o_2 arg3, String arg1, String arg2, a_2 callback1, a_2 callback2, k_2 arg4, k_2 arg5, int changedFlags, int defaultFlags) {
        this.selector = 1;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Selector 2: arg1 is an a0_2 and arg2 a Duration2, and arg3 to arg5 are three more a_2
     * callbacks. changedFlags sits between callback2 and arg3 in both this constructor and the
     * call.
     */
    public DialogContentInvoker(a0_2 arg1, Duration2 arg2, a_2 callback1, a_2 callback2, int changedFlags, a_2 arg3, a_2 arg4, a_2 arg5, int defaultFlags) {
        this.selector = 2;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.changedFlags = changedFlags;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Each case's casts only hold for objects built by the constructor that set that selector.
        switch (selector) {
            case 0: return BasicAlertDialogKt.restartBasicAlertDialog((String) arg1, (String) arg2, (String) arg3, (String) arg4, (String) arg5, callback1, callback2, changedFlags, defaultFlags, (n0.n_2) composer, (Integer) flags);
            case 1: return AutoCompleteFormInputKt.restartAutoCompleteFormInput((o_2) arg3, (String) arg1, (String) arg2, callback1, callback2, (k_2) arg4, (k_2) arg5, changedFlags, defaultFlags, (n0.n_2) composer, (Integer) flags);
            default: return NowPlayingViewKt.restartPlaybackControls((a0_2) arg1, (Duration2) arg2, callback1, callback2, changedFlags, (a_2) arg3, (a_2) arg4, (a_2) arg5, defaultFlags, (n0.n_2) composer, (Integer) flags);
        }
    }
}
