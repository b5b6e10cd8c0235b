/*
 * Supplies a no-argument callback that returns the result of one of ten static factories, selected
 * by the index fixed at construction. Nothing besides the index is captured, so two instances with
 * the same index make the same call.
 */
package com.dorvevia.ui.screens.account;

public final class AccountViewSupplier implements fn.a_2 {
    public final int index;

    public AccountViewSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 8 select their listed case; 9 and any other value, for example 12, select
        // defaultSettingsAction.
        switch (this.index) {
            case 0:
                return ComposableSingletons$AccountVIewKt$1.noOpAction();
            case 1:
                return ComposableSingletons$AccountVIewKt$2.noOpCallback();
            case 2:
                return ComposableSingletons$AccountVIewKt$2.noOpAction();
            case 3:
                return ComposableSingletons$SignInViewKt$1.noOpAction();
            case 4:
                return SettingsViewKt.SettingsButtonView$lambda6$lambda5();
            case 5:
                return SettingsViewKt.getEmptySettings$lambda15();
            case 6:
                return SettingsViewKt.getNoAction$lambda17();
            case 7:
                return SettingsViewKt.SettingsView$lambda1();
            case 8:
                return SettingsViewKt.SettingsView$lambda2();
            default:
                return SettingsViewKt.defaultSettingsAction();
        }
    }
}
