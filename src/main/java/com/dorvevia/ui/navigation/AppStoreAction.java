/*
 * Adapts one two-argument n_2 callback to one of five store handlers. The constructor fixes the
 * AppStore and a kind selector. Each invoke call casts its two arguments to the types the chosen
 * handler expects and returns that handler's result unchanged.
 */
package com.dorvevia.ui.navigation;

import app.audiobook.BookInfo2;
import com.dorvevia.ui.utils.MenuItem;
import app.functional.n_2;
import store.AppStore;

/**
 * Two-argument callbacks that act on the app store, chosen by {@code kind}.
 */
public final class AppStoreAction implements n_2 {
    public final AppStore appStore;
    public final int kind;

    public AppStoreAction(AppStore appStore, int kind) {
        this.kind = kind;
        this.appStore = appStore;
    }

    @Override
    public Object invoke(Object first, Object second) {
        int capturedKind = kind;
        AppStore captured0 = appStore;
        // Kinds 0, 1 and 3 expect a MenuItem and then a BookInfo2, and kind 2 expects a String and
        // an Integer. Any other kind, such as 4 or -1, goes to sign-in with two Strings.
        switch (capturedKind) {
            case 0: return AppNavigationKt$addBrowse$1.onBookMenuAction(captured0, (MenuItem) first, (BookInfo2) second);
            case 1: return AppNavigationKt$addBrowseCategoryGridView$3.onBookMenuAction(captured0, (MenuItem) first, (BookInfo2) second);
            case 2: return AppNavigationKt$addSearch$1.onSearch(captured0, (String) first, (Integer) second);
            case 3: return AppNavigationKt$addSearch$1.onBookMenuAction(captured0, (MenuItem) first, (BookInfo2) second);
            default: return AppNavigationKt$addSignInView$3.onSignIn(captured0, (String) first, (String) second);
        }
    }
}
