/*
 * Holds only a kind number and, on a no-argument invoke, returns the result of one of six
 * parameterless functions in AlertDialogState, AppToolbarManagerKt, MessageHandlerKt or
 * SharedNavigationRoutesKt.
 */
package com.dorvevia.ui.navigation;

public final class NavigationDialogAction implements fn.a_2 {

    // Selects which of the wrapped calls this instance performs.
    public final int kind;

    public NavigationDialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // With no captured state, two instances with the same kind always make the same call. Kind
        // 5 or any unlisted value reaches missingSharedNavigationRoutes.
        switch (this.kind) {
            case 0:
                return AlertDialogState.defaultConfirmAction();
            case 1:
                return AlertDialogState.defaultDismissAction();
            case 2:
                return AppToolbarManagerKt.rememberFalseState();
            case 3:
                return MessageHandlerKt.emptyAction();
            case 4:
                return MessageHandlerKt.doNothing();
            default:
                return SharedNavigationRoutesKt.missingSharedNavigationRoutes();
        }
    }
}
