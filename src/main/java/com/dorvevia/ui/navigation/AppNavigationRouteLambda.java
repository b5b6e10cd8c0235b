/*
 * Holds the destination, selection, callbacks and two view models needed by
 * AppNavigationKt.addTopLevelGraphs, and hands them to it when invoked with a single argument.
 * That argument must be an n4.b0_2 and is passed last, after the six captured values.
 */
package com.dorvevia.ui.navigation;

import app.presenter.BookActions;

import com.dorvevia.ui.viewmodel.PlayerViewViewModel;

public final class AppNavigationRouteLambda implements fn.k_2 {

    public final n4.d0_2 destination;
    public final BookActions selection;
    public final fn.a_2 onSelect;
    public final fn.n_2 content;
    public final LibraryTabViewModel libraryTabModel;
    public final PlayerViewViewModel playerViewModel;

    public AppNavigationRouteLambda(n4.d0_2 destination, BookActions selection, fn.a_2 onSelect, fn.n_2 content, LibraryTabViewModel libraryTabModel, PlayerViewViewModel playerViewModel) {
        this.destination = destination;
        this.selection = selection;
        this.onSelect = onSelect;
        this.content = content;
        this.libraryTabModel = libraryTabModel;
        this.playerViewModel = playerViewModel;
    }

    @Override
    public final Object invoke(Object navigatorEntry) {
        return AppNavigationKt.addTopLevelGraphs(this.destination, this.selection, this.onSelect, this.content, this.libraryTabModel, this.playerViewModel, (n4.b0_2) navigatorEntry);
    }
}
