/*
 * Dispatches a one-argument call by index to one of two handlers, each given the captured model.
 * Index 0 needs $model to be a d1.e_2 and p1 a c1_2; every other index needs a UserPlayTimeStats
 * and an a0_2.
 */
package com.dorvevia.ui.screens.account;

import app.model.UserPlayTimeStats;

import e0.c1_2;

import y.a0_2;

public final class AccountStatHandler implements fn.k_2 {
    public final Object $model;
    public final int index;

    public AccountStatHandler(int index, Object model) {
        this.index = index;
        this.$model = model;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.index) {
            case 0:
                return CreateAccountViewKt$CreateAccountView$1$1$7.lambda1$lambda0$lambda20((d1.e_2) this.$model, (c1_2) p1);
            default:
                return UserStatViewKt.ComposeBooksListItems$lambda4((UserPlayTimeStats) this.$model, (a0_2) p1);
        }
    }
}
