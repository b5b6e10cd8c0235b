/*
 * Binds an n4.r_2 so that a no-argument invoke can run one of twenty-six navigation actions on it,
 * chosen by kind. The targets are spread over the nested AppNavigationKt and SharedAppNavigationKt
 * holders, AppNavigationKt itself and AppToolbarManagerKt. Every branch passes the same route and
 * returns what the target returns.
 */
package com.dorvevia.ui.navigation;

public final class NavigationActionSupplier implements fn.a_2 {

    // Selects which of the wrapped calls this instance performs.
    public final int kind;
    public final n4.r_2 route;

    /**
     * kind is not range-checked: 0 to 24 each map to one action, and 25 or any other value,
     * including negatives, runs onToolbarMore.
     */
    public NavigationActionSupplier(n4.r_2 route, int kind) {
        this.kind = kind;
        this.route = route;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        n4.r_2 route = this.route;
        // For example, kind 13 calls AppNavigationKt.navigateUp(route) and kind 14 calls
        // AppToolbarManagerKt.onToolbarBack(route). The number is the only link between a built
        // instance and its action, so renumbering a case changes what instances already built with
        // that number run.
        switch (kind) {
            case 0:
                return AppNavigationKt$addAccount$3.openSignInScreen(route);
            case 1:
                return AppNavigationKt$addAccount$3.openCreateAccountScreen(route);
            case 2:
                return AppNavigationKt$addAuthorAbout$3.navigateBack(route);
            case 3:
                return AppNavigationKt$addBrowseCategoryGridView$3.goBack(route);
            case 4:
                return AppNavigationKt$addLibraryFilters$1.navigateToSeriesFilter(route);
            case 5:
                return AppNavigationKt$addSearch$1.closeSearch(route);
            case 6:
                return AppNavigationKt$addSettings$1.openPrivacySettings(route);
            case 7:
                return AppNavigationKt$addSettings$1.openNotificationSettings(route);
            case 8:
                return AppNavigationKt$addSettings$1.openAccountSettings(route);
            case 9:
                return AppNavigationKt$addSettings$1.openAboutSettings(route);
            case 10:
                return AppNavigationKt$addSignInView$3.openResetPasswordScreen(route);
            case 11:
                return SharedAppNavigationKt$addCreateReview$4.onBackPressed(route);
            case 12:
                return SharedAppNavigationKt$addCreateReview$4.onNavigateBack(route);
            case 13:
                return AppNavigationKt.navigateUp(route);
            case 14:
                return AppToolbarManagerKt.onToolbarBack(route);
            case 15:
                return AppToolbarManagerKt.onToolbarSearch(route);
            case 16:
                return AppToolbarManagerKt.onToolbarSettings(route);
            case 17:
                return AppToolbarManagerKt.onToolbarAccount(route);
            case 18:
                return AppToolbarManagerKt.onToolbarFilter(route);
            case 19:
                return AppToolbarManagerKt.onToolbarSort(route);
            case 20:
                return AppToolbarManagerKt.onToolbarClose(route);
            case 21:
                return AppToolbarManagerKt.onToolbarHelp(route);
            case 22:
                return AppToolbarManagerKt.onToolbarLibrary(route);
            case 23:
                return AppToolbarManagerKt.onToolbarBrowse(route);
            case 24:
                return AppToolbarManagerKt.onToolbarShare(route);
            default:
                return AppToolbarManagerKt.onToolbarMore(route);
        }
    }
}
