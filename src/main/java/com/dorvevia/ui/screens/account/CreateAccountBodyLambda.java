/*
 * Captures a d0_2 scope, a modifier and a scroll state, then forwards each one-argument action
 * call with them to one of two keyboardAction handlers.
 */
package com.dorvevia.ui.screens.account;

import e0.c1_2;

import wp.d0_2;

import y.i0;

public final class CreateAccountBodyLambda implements fn.k_2 {
    public final int index;
    public final d1.e_2 $modifier;
    public final i0 $scrollState;
    public final d0_2 $scope;

    public CreateAccountBodyLambda(d0_2 scope, d1.e_2 modifier, i0 scrollState, int index) {
        this.index = index;
        this.$scope = scope;
        this.$modifier = modifier;
        this.$scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast runs before the switch, so a non-c1_2 argument fails before any branch is
        // chosen. Index 0 picks the first handler and every other index picks the second.
        c1_2 actionScope = (c1_2) p1;
        switch (this.index) {
            case 0:
                return CreateAccountViewKt$CreateAccountView$1$1$1.keyboardAction(this.$scope, this.$modifier, this.$scrollState, actionScope);
            default:
                return CreateAccountViewKt$CreateAccountView$1$1$2.keyboardAction(this.$scope, this.$modifier, this.$scrollState, actionScope);
        }
    }
}
