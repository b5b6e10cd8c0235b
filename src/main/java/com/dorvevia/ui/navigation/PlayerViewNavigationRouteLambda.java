/*
 * Captures the destination, selection, player and persistent-bar models, the AppStore, the
 * wp.d0_2, the SyncTracker and the n0.l3_2, then passes them with the invoke argument to
 * PlayerViewNavigationKt.buildNavGraph. There is one call path, and the argument is cast to
 * n4.b0_2 and placed last.
 */
package com.dorvevia.ui.navigation;

import app.presenter.BookActions;
import store.AppStore;
import sync.SyncTracker;

import com.dorvevia.ui.viewmodel.PersistentBarViewModel;
import com.dorvevia.ui.viewmodel.PlayerViewViewModel;

public final class PlayerViewNavigationRouteLambda implements fn.k_2 {

    public final n4.d0_2 destination;
    public final BookActions selection;
    public final PlayerViewViewModel playerModel;
    public final AppStore library;
    public final wp.d0_2 session;
    public final PersistentBarViewModel persistentBarModel;
    public final SyncTracker cache;
    public final n0.l3_2 snackbar;

    /**
     * Values are stored as given, and the constructor order matches the order in which
     * buildNavGraph receives them, with the invoke argument appended.
     */
    public PlayerViewNavigationRouteLambda(n4.d0_2 destination, BookActions selection, PlayerViewViewModel playerModel, AppStore library, wp.d0_2 session, PersistentBarViewModel persistentBarModel, SyncTracker cache, n0.l3_2 snackbar) {
        this.destination = destination;
        this.selection = selection;
        this.playerModel = playerModel;
        this.library = library;
        this.session = session;
        this.persistentBarModel = persistentBarModel;
        this.cache = cache;
        this.snackbar = snackbar;
    }

    @Override
    public final Object invoke(Object navigatorEntry) {
        return PlayerViewNavigationKt.buildNavGraph(this.destination, this.selection, this.playerModel, this.library, this.session, this.persistentBarModel, this.cache, this.snackbar, (n4.b0_2) navigatorEntry);
    }
}
