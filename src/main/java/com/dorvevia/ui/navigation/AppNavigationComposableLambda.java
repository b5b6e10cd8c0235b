/*
 * Packs the arguments of one of two composable calls into an object whose two-argument invoke
 * replays them: kind 0 forwards to AppNavigationKt.recomposeAppNavigation, and kind 1 forwards to
 * BrowsViewKt.invokeScrollableRow. Each constructor fixes kind, so the fields always hold the
 * types that invoke casts them back to.
 */
package com.dorvevia.ui.navigation;

import app.presenter.BookActions;

import com.dorvevia.ui.screens.BrowsViewKt;
import com.dorvevia.ui.viewmodel.PlayerViewViewModel;

import java.util.List;

public final class AppNavigationComposableLambda implements fn.n_2 {

    // Selects which of the wrapped calls this instance performs.
    public final int kind;
    public final fn.n_2 onSelect;
    public final int flags;
    /**
     * title, subtitle, items and extra are shared slots. Under kind 0 they hold the destination,
     * the library tab model, the player model and the selection. Under kind 1 they hold two
     * strings, the list and a second fn.n_2 callback.
     */
    public final Object title;
    public final Object subtitle;
    public final Object items;
    public final Object extra;
    public final rm.d_2 action;

    public AppNavigationComposableLambda(String title, String subtitle, List list, fn.n_2 onSelect, fn.n_2 extra, fn.n_2 action, int flags) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.items = list;
        this.onSelect = onSelect;
        this.extra = extra;
        this.action = action;
        this.flags = flags;
    }

    public AppNavigationComposableLambda(n4.d0_2 destination, LibraryTabViewModel libraryTabModel, PlayerViewViewModel playerViewModel, BookActions selection, fn.a_2 action, fn.n_2 onSelect, int flags) {
        this.kind = 0;
        this.title = destination;
        this.subtitle = libraryTabModel;
        this.items = playerViewModel;
        this.extra = selection;
        this.action = action;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        int kind = this.kind;
        rm.d_2 action = this.action;
        Object extra = this.extra;
        Object items = this.items;
        Object subtitle = this.subtitle;
        Object title = this.title;
        switch (kind) {
            case 0:
                return AppNavigationKt.recomposeAppNavigation((n4.d0_2) title, (LibraryTabViewModel) subtitle, (PlayerViewViewModel) items, (BookActions) extra, (fn.a_2) action, this.onSelect, this.flags, (n0.n_2) composer, (Integer) i);
            default:
                return BrowsViewKt.invokeScrollableRow((String) title, (String) subtitle, (List) items, this.onSelect, (fn.n_2) extra, (fn.n_2) action, this.flags, (n0.n_2) composer, (Integer) i);
        }
    }
}
