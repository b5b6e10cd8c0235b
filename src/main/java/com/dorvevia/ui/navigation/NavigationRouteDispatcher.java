/*
 * Maps a kind number to one of sixteen single-argument functions and, when invoked, casts the
 * argument to the type that function takes. The targets take an n4.h_2 for kinds 0 to 3 and 13 to
 * 15, an AppState for 4, 7 and 9, a NavScope for 5, 6 and 10, an n4.s0_2 for 8, and an s.q_2 for
 * 11 and 12.
 */
package com.dorvevia.ui.navigation;

import app.state2.AppState;
import store.NavScope;

public final class NavigationRouteDispatcher implements fn.k_2 {

    // Selects which of the wrapped calls this instance performs.
    public final int kind;

    public NavigationRouteDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object param) {
        switch (this.kind) {
            case 0:
                return AppNavigationKt.bookIdArgument((n4.h_2) param);
            case 1:
                return AppNavigationKt.authorIdArgument((n4.h_2) param);
            case 2:
                return AppNavigationKt.categoryIdArgument((n4.h_2) param);
            case 3:
                return AppNavigationKt.titleArgument((n4.h_2) param);
            case 4:
                return AppToolbarManagerKt.toolbarTitleSelector((AppState) param);
            case 5:
                return AppToolbarManagerKt.configureToolbarScope((NavScope) param);
            case 6:
                return AppToolbarManagerKt.resetToolbarScope((NavScope) param);
            case 7:
                return AppToolbarManagerKt.toolbarVisibleSelector((AppState) param);
            case 8:
                return MessageHandlerKt.messageNavOptions((n4.s0_2) param);
            case 9:
                return PlayerViewNavigationKt.playerStateSelector((AppState) param);
            case 10:
                return PlayerViewNavigationKt.configurePlayerScope((NavScope) param);
            case 11:
                return PlayerViewNavigationKt.playerEnterTransition((s.q_2) param);
            case 12:
                return PlayerViewNavigationKt.playerExitTransition((s.q_2) param);
            case 13:
                return SharedAppNavigationKt.reviewBookIdArgument((n4.h_2) param);
            case 14:
                return SharedAppNavigationKt.reviewTitleArgument((n4.h_2) param);
            default:
                return SharedAppNavigationKt.reviewRatingArgument((n4.h_2) param);
        }
    }
}
