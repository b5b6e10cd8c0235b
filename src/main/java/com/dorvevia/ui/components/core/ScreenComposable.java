/*
 * Replays one of four calls, each taking three arguments plus change values, a composer and flags.
 * The arguments sit in untyped first, second and third slots and are cast by kind. Kind 0 is the
 * bottom nav bar with a Screen, a callback and a modifier, 1 is the now-playing top bar, and 2 is
 * the book image layout. Any other value is an account block built from two Strings and a
 * modifier.
 */
package com.dorvevia.ui.components.core;

import com.dorvevia.ui.components.core.grid.GridItemKt;
import com.dorvevia.ui.navigation.Screen;
import com.dorvevia.ui.screens.account.AccountVIewKt;

import app.functional.k_2;

public final class ScreenComposable implements fn.n_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int defaults;

    /**
     * One constructor serves every kind, so nothing checks that the slots hold the types invoke
     * casts to. A mismatch shows up only as a ClassCastException when invoke runs.
     */
    public ScreenComposable(Object first, Object second, Object third, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return BottomBarKt.invokeBSABottomNavBar((Screen) first, (k_2) second, (z0.o_2) third, changed, defaults, (n0.n_2) composer, (Integer) flags);
            case 1:
                return TopAppToolbarKt.invokeNowPlayingTopAppBar((fn.a_2) first, (fn.a_2) second, (fn.n_2) third, changed, defaults, (n0.n_2) composer, (Integer) flags);
            case 2:
                return GridItemKt.layoutBookImage((fn.n_2) first, (fn.n_2) second, (fn.n_2) third, changed, defaults, (n0.n_2) composer, (Integer) flags);
            default:
                return AccountVIewKt.recomposeAccountBlock((String) first, (String) second, (z0.o_2) third, changed, defaults, (n0.n_2) composer, (Integer) flags);
        }
    }
}
