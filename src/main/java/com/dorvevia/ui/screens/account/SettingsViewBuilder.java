/*
 * Captures the user settings, an action callback, a state holder and the changed flags. Each
 * two-argument call passes them, with the composer and flags, to the settings view for index 0 or
 * to the settings button view for any other index.
 */
package com.dorvevia.ui.screens.account;

import n0.f1_2;

import userstate.UserSettings;

public final class SettingsViewBuilder implements fn.n_2 {
    public final UserSettings $account;
    public final int $index;
    public final fn.k_2 $onAction;
    public final f1_2 $state$delegate;
    public final int $$changed;

    public SettingsViewBuilder(UserSettings account, fn.k_2 onAction, f1_2 state, int changed, int index) {
        this.$index = index;
        this.$account = account;
        this.$onAction = onAction;
        this.$state$delegate = state;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The captured $$changed value is forwarded beside the p2 flags, so the target receives
        // both the flags saved at creation and the flags of the current call.
        switch (this.$index) {
            case 0:
                return SettingsViewKt.SettingsView$lambda12(this.$account, this.$onAction, this.$state$delegate, this.$$changed, (n0.n_2) p1, (Integer) p2);
            default:
                return SettingsViewKt.SettingsButtonView$lambda8(this.$account, this.$onAction, this.$state$delegate, this.$$changed, (n0.n_2) p1, (Integer) p2);
        }
    }
}
