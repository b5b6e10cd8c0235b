/*
 * Bundles the five values a library book click needs into one k_2 callback. invoke casts its
 * argument to LibraryBook and hands it, after the captured navigation state, store, callback,
 * context holder and u2_2 settings, to the click handler, returning that handler's result.
 */
package com.dorvevia.ui.navigation;

import app.audiobook.LibraryBook;
import app.functional.a_2;
import app.functional.k_2;
import n0.l3_2;
import playback.ContextHolder;
import store.AppStore;
import v1.u2_2;

/**
 * Handles a click on a library book.
 */
public final class LibraryAction implements k_2 {
    public final l3_2 navState;
    public final AppStore appStore;
    public final a_2 callback;
    public final ContextHolder context;
    public final u2_2 settings;

    public LibraryAction(l3_2 navState, AppStore appStore, a_2 callback, ContextHolder context, u2_2 settings) {
        this.navState = navState;
        this.appStore = appStore;
        this.callback = callback;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public Object invoke(Object value) {
        l3_2 n = navState;
        AppStore a = appStore;
        a_2 c = callback;
        ContextHolder ch = context;
        u2_2 s = settings;
        // An argument that is neither a LibraryBook nor null throws ClassCastException here.
        return AppNavigationKt$addLibrary$2.handleBookClick(n, a, c, ch, s, (LibraryBook) value);
    }
}
