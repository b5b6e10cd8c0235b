/*
 * Routes a one-argument callback to one of three static targets picked by the index fixed at
 * construction, casting the argument to the type that target expects.
 */
package com.dorvevia.ui.screens.account;

import userstate.UserSettings;

public final class AccountCallback implements fn.k_2 {
    public final int index;

    public AccountCallback(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any index other than 0 or 1, negatives included, reaches the default branch, so the
        // argument there must be a z1.v_2 or the cast throws ClassCastException.
        switch (this.index) {
            case 0:
                return ComposableSingletons$ResetPasswordViewKt$1.lambda1$lambda0((String) p1);
            case 1:
                return SettingsViewKt.SettingsView$lambda0((UserSettings) p1);
            default:
                return SettingsViewKt.SettingsView$lambda3((z1.v_2) p1);
        }
    }
}
