/*
 * Creates a text view for the Android Context passed as the argument, using the text colour, text
 * size and link colour fixed at construction. The constructor takes size first, while
 * createTextView takes colour first.
 */
package com.dorvevia.ui.components.core;

import android.content.Context;

import app.functional.k_2;

public final class HtmlTextComposable implements k_2 {
    public final long textColor;
    public final float textSize;
    public final long linkColor;

    public HtmlTextComposable(float textSize, long textColor, long linkColor) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.linkColor = linkColor;
    }

    @Override
    public final Object invoke(Object context) {
        return HtmlTextKt.createTextView(textColor, textSize, linkColor, (Context) context);
    }
}
