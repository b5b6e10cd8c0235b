/*
 * Routes a single argument by kind to screen state selectors, store scope helpers, navigation
 * argument readers and enter or exit transition builders. It implements Kotlin's Function1
 * directly, so it fits wherever a one-argument Kotlin function is expected. It holds no state
 * beyond kind, and the argument must be of the type the chosen case casts to.
 */
package com.dorvevia.ui.navigation;

import kotlin.jvm.functions.Function1;
import n4.h_2;
import s.q_2;
import app.state2.AppState;
import store.NavScope;

/**
 * Single-argument screen selectors, route argument readers and transitions, chosen by {@code kind}.
 */
public final class ScreenRouteDispatcher implements Function1 {
    /**
     * Explicit cases run from 0 to 28. Any other value, such as 29 or -1, builds the
     * create-account exit transition.
     */
    public final int kind;

    public ScreenRouteDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Kinds 0 to 13 take AppState or NavScope. Kinds 14, 15, 18, 19, 20 and 23 take an h_2 and
        // read a route argument. Kinds 16, 17, 21, 22 and 24 onward take a q_2 and return a
        // transition. Each screen's enter and exit transitions sit side by side, for example 24
        // and 25 for reset password.
        switch (kind) {
            case 0: return AppNavigationKt$addSearch$1.getSearchState((AppState) value);
            case 1: return AppNavigationKt$addSearch$1.selectSearchStore((NavScope) value);
            case 2: return AppNavigationKt$addSettings$1.getSettingsState((AppState) value);
            case 3: return AppNavigationKt$addSettings$1.selectSettingsStore((NavScope) value);
            case 4: return AppNavigationKt$addSignInView$3.getSignInState((AppState) value);
            case 5: return AppNavigationKt$addSignInView$3.selectSignInStore((NavScope) value);
            case 6: return ComposableSingletons$AppNavigationKt$1.clearErrors((NavScope) value);
            case 7: return ComposableSingletons$AppNavigationKt$1.selectState((AppState) value);
            case 8: return ComposableSingletons$AppNavigationKt$2.selectState((AppState) value);
            case 9: return ComposableSingletons$AppNavigationKt$2.clearStatus((NavScope) value);
            case 10: return ComposableSingletons$AppNavigationKt$3.resetUserStat((NavScope) value);
            case 11: return ComposableSingletons$AppNavigationKt$3.selectState((AppState) value);
            case 12: return PlayerViewNavigationKt$PlayerViewNavigation$3$1$1.getPlaybackState((AppState) value);
            case 13: return PlayerViewNavigationKt$PlayerViewNavigation$3$1$1.mapToPlaybackState((NavScope) value);
            case 14: return AppNavigationKt.authorNameArgument((h_2) value);
            case 15: return AppNavigationKt.authorIdArgument((h_2) value);
            case 16: return AppNavigationKt.signInEnterTransition((q_2) value);
            case 17: return AppNavigationKt.signInExitTransition((q_2) value);
            case 18: return AppNavigationKt.libraryBookAboutSkuArgument((h_2) value);
            case 19: return AppNavigationKt.libraryBookAboutTitleArgument((h_2) value);
            case 20: return AppNavigationKt.libraryBookAboutSkuArgumentTwo((h_2) value);
            case 21: return AppNavigationKt.noEnterTransition((q_2) value);
            case 22: return AppNavigationKt.noExitTransition((q_2) value);
            case 23: return AppNavigationKt.libraryNavArgument((h_2) value);
            case 24: return AppNavigationKt.resetPasswordEnterTransition((q_2) value);
            case 25: return AppNavigationKt.resetPasswordExitTransition((q_2) value);
            case 26: return AppNavigationKt.accountEnterTransition((q_2) value);
            case 27: return AppNavigationKt.accountExitTransition((q_2) value);
            case 28: return AppNavigationKt.createAccountEnterTransition((q_2) value);
            default: return AppNavigationKt.createAccountExitTransition((q_2) value);
        }
    }
}
