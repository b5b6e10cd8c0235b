package com.dorvevia.ui.components.core;

import com.dorvevia.ui.screens.account.UserStatViewKt;

/**
 * One text value drives three targets chosen by kind: 0 the web view, 1 book info, any other value
 * the book image. Each target gets the same text and changed values.
 */
public final class WebViewOrStatComposable implements fn.n_2 {
    public final int kind;
    public final String text;
    public final int changed;

    public WebViewOrStatComposable(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int changed = this.changed;
        String text = this.text;
        n0.n_2 composerInstance = (n0.n_2) composer;
        int flagsValue = (Integer) flags;
        switch (kind) {
            case 0:
                return WebViewKt.updateBSAWebView(text, changed, composerInstance, flagsValue);
            case 1:
                return UserStatViewKt.composeBookInfo(text, changed, composerInstance, flagsValue);
            default:
                return UserStatViewKt.composeBookImage(text, changed, composerInstance, flagsValue);
        }
    }
}
