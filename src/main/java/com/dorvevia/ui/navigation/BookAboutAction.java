/*
 * Wraps a single-argument k_2 callback that passes a SKU string, together with the captured
 * AppStore and AboutBookType, to one of two book-about handlers picked by kind.
 */
package com.dorvevia.ui.navigation;

import app.functional.k_2;
import app.library.AboutBookType;
import store.AppStore;

/**
 * Book-about callbacks taking a SKU string, chosen by {@code kind}.
 */
public final class BookAboutAction implements k_2 {
    public final AppStore appStore;
    public final AboutBookType callback;
    public final int kind;

    public BookAboutAction(AppStore appStore, AboutBookType callback, int kind) {
        this.kind = kind;
        this.appStore = appStore;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        int capturedKind = kind;
        AppStore captured0 = appStore;
        AboutBookType captured1 = callback;
        // The cast happens before the switch, so a non-String argument throws ClassCastException
        // whatever the kind. Kind 0 fetches, while 1 and any other value go to the library
        // handler.
        String param0 = (String) value;
        switch (capturedKind) {
            case 0: return AppNavigationKt$addBookAbout$3.dispatchFetchSku(captured0, captured1, param0);
            default: return AppNavigationKt$addLibraryBookAbout$4.onBookSkuSelected(captured0, captured1, param0);
        }
    }
}
