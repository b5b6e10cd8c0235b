/*
 * Defers one of two calls until invoke runs with no arguments: kind 0 calls
 * AppNavigationKt.navigateToCreateReview, and every other kind calls
 * MessageHandlerKt.openBookAndFlush. The five values are stored as Object, so their types are
 * checked only when invoke casts them.
 */
package com.dorvevia.ui.navigation;

import app.library.AboutBookType;
import app.library.state.ActiveBook;
import app.audiobook.BookInfo2;
import playback.ContextHolder;

import com.dorvevia.ui.MessageHandlerImp;
import com.dorvevia.ui.viewmodel.PersistentBarViewModel;

public final class AppNavigationSupplier implements fn.a_2 {

    // Selects which of the wrapped calls this instance performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Argument order must match the branch that kind selects. Kind 0 needs an AboutBookType, an
     * n4.r_2, an ActiveBook and two Strings. Otherwise it needs a BookInfo2, a ContextHolder, a
     * MessageHandlerImp, a wp.d0_2 and a PersistentBarViewModel. A mismatch surfaces as
     * ClassCastException on invoke, not here.
     */
    public AppNavigationSupplier(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return AppNavigationKt.navigateToCreateReview((AboutBookType) first, (n4.r_2) second, (ActiveBook) third, (String) fourth, (String) fifth);
            default:
                return MessageHandlerKt.openBookAndFlush((BookInfo2) first, (ContextHolder) second, (MessageHandlerImp) third, (wp.d0_2) fourth, (PersistentBarViewModel) fifth);
        }
    }
}
