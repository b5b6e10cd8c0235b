/*
 * Pairs a selector with one stored argument so that a one-argument invoke can forward to one of
 * three static functions, casting both the stored argument and the incoming value to what each
 * target takes.
 */
package com.dorvevia.ui.components.core;

import android.content.Context;
import android.widget.TextView;

import d1.l_2;

import app.functional.k_2;

import n0.o0_2;

public final class DispatchingFunction1 implements k_2 {
    public final int selector;
    public final Object argument;

    public DispatchingFunction1(int selector, Object argument) {
        this.selector = selector;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        // Argument order differs by case: case 0 passes the stored String first, while case 1
        // passes the incoming value first and the String second.
        switch (selector) {
            case 0: return HtmlTextKt.updateHtmlText((String) argument, (TextView) value);
            case 1: return WebViewKt.createWebView((Context) value, (String) argument);
            default: return TopAppToolbarKt.toolbarDisposableEffect((l_2) argument, (o0_2) value);
        }
    }
}
