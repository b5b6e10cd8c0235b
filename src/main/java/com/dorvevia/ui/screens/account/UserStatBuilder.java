/*
 * Forwards the captured play-time model and tab height, plus the composer and flags of each call,
 * to the books-played selection for index 0 or to the full user stat view for any other index.
 */
package com.dorvevia.ui.screens.account;

import app.model.UserPlayTimeStats;

public final class UserStatBuilder implements fn.n_2 {
    public final int $index;
    public final UserPlayTimeStats $model;
    public final int $tabHeight;

    public UserStatBuilder(UserPlayTimeStats model, int tabHeight, int index) {
        this.$index = index;
        this.$model = model;
        this.$tabHeight = tabHeight;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        n0.n_2 composer = (n0.n_2) p1;
        // Unboxing happens before the switch, so a null p2 throws NullPointerException whatever
        // the index.
        int changed = (Integer) p2;
        switch (this.$index) {
            case 0:
                return UserStatViewKt.composeBooksPlayedListSelection(this.$model, this.$tabHeight, composer, changed);
            default:
                return UserStatViewKt.ComposeUserStatView(this.$model, this.$tabHeight, composer, changed);
        }
    }
}
