/*
 * Pairs two untyped values and, on a no-argument invoke, casts them for one of seven targets
 * chosen by kind. In kinds 0 to 5 the first value is an AppStore and the second is an n4.r_2,
 * n0.l3_2, n4.d0_2, ActiveBook, HashSet or MessageHandlerImp in that order. The default branch
 * instead takes an n4.d0_2 and a MessageHandlerImp.
 */
package com.dorvevia.ui.navigation;

import app.library.state.ActiveBook;
import store.AppStore;

import com.dorvevia.ui.MessageHandlerImp;

import java.util.HashSet;

public final class NavigationCallbackDispatcher implements fn.a_2 {

    // Selects which of the wrapped calls this instance performs.
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind is the middle parameter, placed between the two values whose meaning it selects.
     */
    public NavigationCallbackDispatcher(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return AppNavigationKt$addAccount$3.openLibraryScreen((AppStore) first, (n4.r_2) second);
            case 1:
                return AppNavigationKt$addLibrary$2.dispatchSortSettings((AppStore) first, (n0.l3_2) second);
            case 2:
                return PlayerViewNavigationKt$PlayerViewNavigation$3$1$1.openLibraryBookAbout((AppStore) first, (n4.d0_2) second);
            case 3:
                return AppNavigationKt.dispatchActiveBook((AppStore) first, (ActiveBook) second);
            case 4:
                return MessageHandlerKt.dispatchHandledMessages((AppStore) first, (HashSet) second);
            case 5:
                return MessageHandlerKt.dispatchMessageHandler((AppStore) first, (MessageHandlerImp) second);
            // Any kind of 6 or more, or a negative one, lands here, with first cast to n4.d0_2
            // rather than AppStore.
            default:
                return MessageHandlerKt.navigateFromMessage((n4.d0_2) first, (MessageHandlerImp) second);
        }
    }
}
