/*
 * Supplies a no-argument callback that calls one of four settings helpers with the captured state
 * holder and returns its result. Indices 0, 1 and 2 each select their own helper, while 3 or any
 * other value selects the last one.
 */
package com.dorvevia.ui.screens.account;

import n0.f1_2;

public final class SettingsStateSupplier implements fn.a_2 {
    public final f1_2 $state$delegate;
    public final int index;

    public SettingsStateSupplier(f1_2 state, int index) {
        this.index = index;
        this.$state$delegate = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return SettingsViewKt.SelectDialogItem$lambda0(this.$state$delegate);
            case 1:
                return SettingsViewKt.SettingsView$lambda9$lambda8$lambda6(this.$state$delegate);
            case 2:
                return SettingsViewKt.SettingsView$lambda12$lambda11(this.$state$delegate);
            default:
                return SettingsViewKt.SettingsView$lambda18$lambda17(this.$state$delegate);
        }
    }
}
