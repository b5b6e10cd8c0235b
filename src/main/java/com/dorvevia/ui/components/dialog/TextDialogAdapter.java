/*
 * Adapts a two-argument invoke into a call to one of two static dialog text functions chosen by
 * selector.
 */
package com.dorvevia.ui.components.dialog;

import app.functional.n_2;

import z0.o_2;

public final class TextDialogAdapter implements n_2 {
    public final int selector;

    public TextDialogAdapter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (selector) {
            // Despite the parameter names, composer is cast to o_2 and flags to String in both
            // cases.
            case 0: return BasicAlertDialogKt.alertDialogText((o_2) composer, (String) flags);
            default: return DialogsKt.dialogText((o_2) composer, (String) flags);
        }
    }
}
