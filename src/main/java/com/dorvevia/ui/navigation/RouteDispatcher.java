/*
 * Serves as one shared k_2 callback type for the navigation graph's state selectors and store
 * setup functions. An instance keyed only by kind casts its single argument to AppState or
 * NavScope and forwards it to the matching static helper. Because nothing else is captured, one
 * instance per kind can be reused. The caller must pass the argument type that the chosen kind
 * expects.
 */
package com.dorvevia.ui.navigation;

import app.functional.k_2;
import app.state2.AppState;
import store.NavScope;

/**
 * Single-argument state selectors and store callbacks of the navigation graph, chosen by {@code kind}.
 */
public final class RouteDispatcher implements k_2 {
    /**
     * Each value from 0 to 28 has its own case. Any other value, such as 29 or -1, runs the series
     * filter store case.
     */
    public final int kind;

    public RouteDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Cases are grouped by screen in ascending order: author about 0-1, book about 2-9, browse
        // 10-11, category grid 12-13, library 14-17, library book about 18-21, library filters
        // 22-25, series filter 26 onward. Kinds whose helper takes AppState read a piece of state,
        // and kinds taking NavScope work on the store scope. Passing an AppState to, say, kind 1
        // throws ClassCastException.
        switch (kind) {
            case 0: return AppNavigationKt$addAuthorAbout$3.getAboutState((AppState) value);
            case 1: return AppNavigationKt$addAuthorAbout$3.resetAuthorState((NavScope) value);
            case 2: return AppNavigationKt$addBookAbout$3.selectDetailState((NavScope) value);
            case 3: return AppNavigationKt$addBookAbout$3.selectChapterState((NavScope) value);
            case 4: return AppNavigationKt$addBookAbout$3.selectReviewState((NavScope) value);
            case 5: return AppNavigationKt$addBookAbout$3.selectAboutState((NavScope) value);
            case 6: return AppNavigationKt$addBookAbout$3.getAboutField((AppState) value);
            case 7: return AppNavigationKt$addBookAbout$3.getHeaderField((AppState) value);
            case 8: return AppNavigationKt$addBookAbout$3.getEpisodeField((AppState) value);
            case 9: return AppNavigationKt$addBookAbout$3.getDescriptionField((AppState) value);
            case 10: return AppNavigationKt$addBrowse$1.selectBrowseStore((NavScope) value);
            case 11: return AppNavigationKt$addBrowse$1.getBrowseState((AppState) value);
            case 12: return AppNavigationKt$addBrowseCategoryGridView$3.configureQuery((NavScope) value);
            case 13: return AppNavigationKt$addBrowseCategoryGridView$3.getState((AppState) value);
            case 14: return AppNavigationKt$addLibrary$2.getLibraryState((AppState) value);
            case 15: return AppNavigationKt$addLibrary$2.getTabState((AppState) value);
            case 16: return AppNavigationKt$addLibrary$2.updateLibraryFilter((NavScope) value);
            case 17: return AppNavigationKt$addLibrary$2.updateLibrarySort((NavScope) value);
            case 18: return AppNavigationKt$addLibraryBookAbout$4.getBookAboutAudiobookState((AppState) value);
            case 19: return AppNavigationKt$addLibraryBookAbout$4.getBookAboutTitleState((AppState) value);
            case 20: return AppNavigationKt$addLibraryBookAbout$4.selectBookAboutStore((NavScope) value);
            case 21: return AppNavigationKt$addLibraryBookAbout$4.selectBookAboutAudiobookStore((NavScope) value);
            case 22: return AppNavigationKt$addLibraryFilters$1.selectLibraryFiltersStore((NavScope) value);
            case 23: return AppNavigationKt$addLibraryFilters$1.selectRuntimeFilterStore((NavScope) value);
            case 24: return AppNavigationKt$addLibraryFilters$1.getRuntimeFilterRange((AppState) value);
            case 25: return AppNavigationKt$addLibraryFilters$1.getLibraryFilters((AppState) value);
            case 26: return AppNavigationKt$addLibrarySeriesFilter$1.getSeriesFilters((AppState) value);
            case 27: return AppNavigationKt$addLibrarySeriesFilter$1.getSeriesList((AppState) value);
            case 28: return AppNavigationKt$addLibrarySeriesFilter$1.selectSeriesListStore((NavScope) value);
            default: return AppNavigationKt$addLibrarySeriesFilter$1.selectSeriesFilterStore((NavScope) value);
        }
    }
}
