/*
 * Shares one captured state holder among eleven field callbacks of the account screens and
 * dispatches each one-argument call by index to the matching static handler, passing that holder
 * along. Most branches expect a b0_2 argument. Indices 2, 4, 7 and 8 instead expect a
 * LibraryAutoComplete, a d1.o_2 or a SelectableOption, so each instance must be called with the
 * argument type that fits its index.
 */
package com.dorvevia.ui.screens.account;

import com.dorvevia.ui.components.dialog.SelectableOption;
import com.dorvevia.ui.components.widgets.autocomplete.LibraryAutoComplete;

import app.input.b0_2;

import n0.f1_2;

public final class AccountFieldHandler implements fn.k_2 {
    /**
     * Passed unchanged as the first argument of every branch, so all callbacks built over the same
     * holder receive the same object.
     */
    public final f1_2 $state$delegate;
    public final int index;

    public AccountFieldHandler(f1_2 state, int index) {
        this.index = index;
        this.$state$delegate = state;
    }

    @Override
    public final Object invoke(Object p1) {
        // Indices 0 to 9 each map to one case. Index 10, or any other value such as -1, reaches
        // the default sign-in handler.
        switch (this.index) {
            case 0:
                return CreateAccountViewKt$CreateAccountView$1$1$1.lambda1$lambda0$lambda0(this.$state$delegate, (b0_2) p1);
            case 1:
                return CreateAccountViewKt$CreateAccountView$1$1$2.lambda1$lambda0$lambda2(this.$state$delegate, (b0_2) p1);
            case 2:
                return CreateAccountViewKt$CreateAccountView$1$1$3.lambda1$lambda0$lambda6(this.$state$delegate, (LibraryAutoComplete) p1);
            case 3:
                return CreateAccountViewKt$CreateAccountView$1$1$5.lambda1$lambda0$lambda12(this.$state$delegate, (b0_2) p1);
            case 4:
                return CreateAccountViewKt$CreateAccountView$1$1$6.lambda1$lambda0$lambda14(this.$state$delegate, (d1.o_2) p1);
            case 5:
                return CreateAccountViewKt$CreateAccountView$1$1$7.lambda1$lambda0$lambda18(this.$state$delegate, (b0_2) p1);
            case 6:
                return ResetPasswordViewKt.effectiveResetPasswordView$lambda7$lambda6(this.$state$delegate, (b0_2) p1);
            case 7:
                return SettingsViewKt.SelectDialogItem$lambda2$lambda1$lambda0(this.$state$delegate, (SelectableOption) p1);
            case 8:
                return SettingsViewKt.selectSkipTime$lambda1(this.$state$delegate, (SelectableOption) p1);
            case 9:
                return SignInViewKt.emailView$lambda2$lambda1$lambda0(this.$state$delegate, (b0_2) p1);
            default:
                return SignInViewKt.effectiveSignInView$lambda0$lambda12$lambda10$lambda8(this.$state$delegate, (b0_2) p1);
        }
    }
}
