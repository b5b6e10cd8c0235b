/*
 * Captures two values whose meaning depends on the index and forwards a b0_2 argument to one of
 * two handlers. With index 0, both captured values must be f1_2 holders. With any other index,
 * $state must be a List and $requiredField a RequiredFields, or the casts throw
 * ClassCastException.
 */
package com.dorvevia.ui.screens.account;

import java.util.List;

import app.model.RequiredFields;

import app.input.b0_2;

import n0.f1_2;

public final class CreateAccountPairHandler implements fn.k_2 {
    public final Object $requiredField;
    public final int $index;
    public final Object $state;

    public CreateAccountPairHandler(Object state, int index, Object requiredField) {
        this.$index = index;
        this.$state = state;
        this.$requiredField = requiredField;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.$index) {
            case 0:
                return CreateAccountViewKt$CreateAccountView$1$1$6.lambda1$lambda0$lambda15((f1_2) this.$state, (f1_2) this.$requiredField, (b0_2) p1);
            default:
                return CreateAccountViewKt.createAccountViewRestart$lambda11$lambda10((List) this.$state, (RequiredFields) this.$requiredField, (b0_2) p1);
        }
    }
}
