/*
 * Applies one argument to the captured AppStore through one of five handlers: opening a library
 * book, changing a filter, updating user settings, sending a password reset, or updating the
 * search query.
 */
package com.dorvevia.ui.navigation;

import app.audiobook.LibraryBook;
import app.functional.k_2;
import app.library.state.FilterEvent;
import store.AppStore;
import userstate.UserSettings;

/**
 * Single-argument callbacks that act on the app store, chosen by {@code kind}.
 */
public final class StoreEventAction implements k_2 {
    public final AppStore appStore;
    public final int kind;

    public StoreEventAction(AppStore appStore, int kind) {
        this.kind = kind;
        this.appStore = appStore;
    }

    @Override
    public Object invoke(Object value) {
        int capturedKind = kind;
        AppStore captured = appStore;
        // Kinds 3 and 4 both take a String, so a swapped kind passes the cast and quietly reaches
        // the other handler. Kind 4's handler also receives any value above 3 or below 0.
        switch (capturedKind) {
            case 0: return AppNavigationKt$addLibrary$2.dispatchOpenBook(captured, (LibraryBook) value);
            case 1: return AppNavigationKt$addLibrary$2.dispatchFilterChange(captured, (FilterEvent) value);
            case 2: return AppNavigationKt$addSettings$1.updateUserSettings(captured, (UserSettings) value);
            case 3: return ComposableSingletons$AppNavigationKt$1.sendPasswordReset(captured, (String) value);
            default: return AppToolbarManagerKt.updateSearchQuery(captured, (String) value);
        }
    }
}
