/*
 * Binds a callback and an ActiveBook so that a no-argument invoke can pass both to one of two
 * AppNavigationKt functions.
 */
package com.dorvevia.ui.navigation;

import app.library.state.ActiveBook;

public final class AppNavigationSupplierPair implements fn.a_2 {

    // Selects which of the wrapped calls this instance performs.
    public final int kind;
    public final fn.k_2 onInvoke;
    public final ActiveBook source;

    public AppNavigationSupplierPair(fn.k_2 onInvoke, ActiveBook source, int kind) {
        this.kind = kind;
        this.onInvoke = onInvoke;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        fn.k_2 onInvoke = this.onInvoke;
        ActiveBook source = this.source;
        // kind 0 selects invokeSkuActionForBook. Any other value, such as 1 or -1, selects
        // invokeSkuActionForBookAlt with the same two arguments.
        switch (kind) {
            case 0:
                return AppNavigationKt.invokeSkuActionForBook(onInvoke, source);
            default:
                return AppNavigationKt.invokeSkuActionForBookAlt(onInvoke, source);
        }
    }
}
