/*
 * Captures a text, a modifier and two int flag words, then on invoke forwards all four, plus the
 * composer and flags arguments, to one of four static text functions chosen by selector. Every
 * target receives the same field set in the same order, so instances differ only in their selector
 * and the values they hold.
 */
package com.dorvevia.ui.components.core;

import com.dorvevia.ui.components.dialog.DialogsKt;
import com.dorvevia.ui.screens.account.SettingsViewKt;
import com.dorvevia.ui.screens.account.UserStatViewKt;

import z0.o_2;

public final class DispatchingFunction2 implements fn.n_2 {
    public final int selector;
    public final String text;
    public final o_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public DispatchingFunction2(String text, o_2 modifier, int changedFlags, int defaultFlags, int selector) {
        this.selector = selector;
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Cases 0, 1 and 2 need exact matches. Any other selector, including negative ones,
        // reaches UserStatViewKt.
        switch (selector) {
            case 0: return HtmlTextKt.restartHtmlText(text, modifier, changedFlags, defaultFlags, (n0.n_2) composer, (Integer) flags);
            case 1: return DialogsKt.restartDialogText(text, modifier, changedFlags, defaultFlags, (n0.n_2) composer, (Integer) flags);
            case 2: return SettingsViewKt.restartSettingsText(text, modifier, changedFlags, defaultFlags, (n0.n_2) composer, (Integer) flags);
            default: return UserStatViewKt.restartUserStatText(text, modifier, changedFlags, defaultFlags, (n0.n_2) composer, (Integer) flags);
        }
    }
}
