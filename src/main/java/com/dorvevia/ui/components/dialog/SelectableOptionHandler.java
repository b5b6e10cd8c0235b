/*
 * Turns a selector into a one-argument handler that casts the incoming value to SelectableOption
 * and passes it to one of two static functions.
 */
package com.dorvevia.ui.components.dialog;

import app.functional.k_2;

public final class SelectableOptionHandler implements k_2 {
    public final int selector;

    public SelectableOptionHandler(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        // Selector 0 uses the preview helper, and any other selector uses DialogsKt.ignoreOption.
        switch (selector) {
            case 0: return DialogsKt$DefaultPlaybackSpeedOptionsPreview$1.ignoreSelectedOption((SelectableOption) value);
            default: return DialogsKt.ignoreOption((SelectableOption) value);
        }
    }
}
