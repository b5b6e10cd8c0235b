package com.dorvevia.ui.components.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dorvevia.ui.screens.account.UserStatViewKt;

import kotlin.Unit;

/**
 * One text value drives three targets chosen by kind: 0 the web view, 1 book info, any other value
 * the book image. Each target gets the same text and changed values, with the low bit set.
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
                WebViewKt.BSAWebView(text, composerInstance, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                UserStatViewKt.UserStatBookInfo(text, composerInstance, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                UserStatViewKt.UserStatBookImage(text, composerInstance, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
