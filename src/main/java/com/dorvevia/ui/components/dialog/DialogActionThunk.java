/*
 * Wraps an a_2 action with a selector so that a no-argument invoke hands the action to one of four
 * static dialog helpers.
 */
package com.dorvevia.ui.components.dialog;

import app.functional.a_2;

public final class DialogActionThunk implements a_2 {
    public final int selector;
    public final a_2 action;

    public DialogActionThunk(int selector, a_2 action) {
        this.selector = selector;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 2 match exactly, and any other selector uses invokeCustomViewAction.
        switch (selector) {
            case 0: return DialogsKt$CustomViewDialog$2.invokeConfirmAction(action);
            case 1: return DialogsKt$ListViewDialog$2.invokeCloseAction(action);
            case 2: return DialogsKt.invokeListViewAction(action);
            default: return DialogsKt.invokeCustomViewAction(action);
        }
    }
}
