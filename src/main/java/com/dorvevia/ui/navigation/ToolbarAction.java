/*
 * Packs three untyped captured values and a kind into one k_2 callback. On invoke it casts them to
 * the types the chosen handler needs and passes the argument last. Two typed constructors fix
 * kinds 2 and 1 and place their values into the slots those cases read.
 */
package com.dorvevia.ui.navigation;

import app.audiobook.BookProduct;
import app.bookinfo.BookWithUserBookSource;
import com.dorvevia.ui.utils.MenuItem;
import app.functional.a_2;
import app.functional.k_2;
import app.library.state.ActiveBook;
import n0.l3_2;
import n4.r_2;
import playback.ContextHolder;
import app.presenter.BookActions;
import store.AppStore;

/**
 * Single-argument callbacks with three captured values, chosen by {@code kind}.
 */
public final class ToolbarAction implements k_2 {
    public final Object host;
    public final Object toolbarState;
    public final Object appStore;
    public final int kind;

    public ToolbarAction(Object host, Object toolbarState, Object appStore, int kind) {
        this.kind = kind;
        this.host = host;
        this.toolbarState = toolbarState;
        this.appStore = appStore;
    }

    /**
     * Sets kind 2, with the book source in host, the actions in toolbarState and the store in
     * appStore, matching the menu item case's casts.
     */
    public ToolbarAction(BookWithUserBookSource bookSource, AppStore store, BookActions actions) {
        this.kind = 2;
        this.host = bookSource;
        this.appStore = store;
        this.toolbarState = actions;
    }

    /**
     * Sets kind 1, storing the l3_2 state in host and the navigation controller in toolbarState so
     * the series case reads them correctly.
     */
    public ToolbarAction(AppStore store, l3_2 state, r_2 navController) {
        this.kind = 1;
        this.appStore = store;
        this.host = state;
        this.toolbarState = navController;
    }

    @Override
    public Object invoke(Object value) {
        int capturedKind = kind;
        Object h = host;
        Object t = toolbarState;
        Object a = appStore;
        switch (capturedKind) {
            case 0: return AppNavigationKt$addBrowseCategoryGridView$3.onLoadMore((l3_2) h, (String) t, (AppStore) a, (String) value);
            case 1: return AppNavigationKt$addLibrarySeriesFilter$1.onSeriesSelected((AppStore) a, (l3_2) h, (r_2) t, (String) value);
            case 2: return AppToolbarManagerKt$AppToolbarManager$1$12.handleMenuItem((BookWithUserBookSource) h, (AppStore) a, (BookActions) t, (MenuItem) value);
            // Kind 3 or any value outside 0 to 2 lands here. This case needs an ActiveBook, an a_2
            // and a ContextHolder in host, toolbarState and appStore.
            default: return AppNavigationKt.openBookFromAbout((ActiveBook) h, (a_2) t, (ContextHolder) a, (BookProduct) value);
        }
    }
}
