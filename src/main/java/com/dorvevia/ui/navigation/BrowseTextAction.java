/*
 * Forwards two String arguments, with the captured r_2 session, to either category or see-all
 * browse navigation depending on kind.
 */
package com.dorvevia.ui.navigation;

import app.functional.n_2;
import n4.r_2;

/**
 * Browse navigation callbacks taking two strings, chosen by {@code kind}.
 */
public final class BrowseTextAction implements n_2 {
    public final r_2 session;
    public final int kind;

    public BrowseTextAction(r_2 session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public Object invoke(Object first, Object second) {
        int k = kind;
        r_2 s = session;
        String a = (String) first;
        String b = (String) second;
        // Only kind 0 reaches the category route; every other kind, not just 1, goes to see-all.
        if (k == 0) {
            return AppNavigationKt$addBrowse$1.navigateToCategory(s, a, b);
        }
        return AppNavigationKt$addBrowse$1.navigateToSeeAll(s, a, b);
    }
}
