/*
 * Closes over a k_2 callback and an f1_2 value, and on invoke passes them with the incoming
 * SelectableOption to DialogsKt$ListViewDialog$6.selectOption.
 */
package com.dorvevia.ui.components.dialog;

import app.functional.k_2;

import n0.f1_2;

public final class ListViewOptionHandler implements k_2 {
    public final f1_2 event;
    public final k_2 callback;

    /**
     * The constructor takes callback first, but selectOption receives event before callback.
     */
    public ListViewOptionHandler(k_2 callback, f1_2 event) {
        this.event = event;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        return DialogsKt$ListViewDialog$6.selectOption(event, callback, (SelectableOption) value);
    }
}
