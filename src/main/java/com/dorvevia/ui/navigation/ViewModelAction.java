/*
 * Calls one of four helpers with a captured holder object and the single argument, casting both by
 * kind. The pairs are a tab view model with an Integer, book actions with a LibraryBook, a
 * PlayerHolder with a String, or a d0_2 with a g0_2.
 */
package com.dorvevia.ui.navigation;

import app.audiobook.LibraryBook;
import app.functional.k_2;
import n4.d0_2;
import n4.g0_2;
import playback.PlayerHolder;
import app.presenter.BookActions;

/**
 * Single-argument callbacks on a captured holder object, chosen by {@code kind}.
 */
public final class ViewModelAction implements k_2 {
    public final Object captured;
    public final int kind;

    public ViewModelAction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object value) {
        int i = kind;
        Object c = captured;
        // Kind 3 and any unknown value take the d0_2 route, so a wrong kind surfaces as a
        // ClassCastException on the captured object.
        switch (i) {
            case 0: return AppNavigationKt$addLibrary$2.selectTab((LibraryTabViewModel) c, (Integer) value);
            case 1: return AppNavigationKt$addLibrary$2.enableBookDownload((BookActions) c, (LibraryBook) value);
            case 2: return AppNavigationKt.setPlayerUrl((PlayerHolder) c, (String) value);
            default: return MessageHandlerKt.configureNavigateOptions((d0_2) c, (g0_2) value);
        }
    }
}
