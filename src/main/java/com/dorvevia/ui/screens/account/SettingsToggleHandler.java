/*
 * Connects settings controls to a change callback: each call carries the control's new value,
 * which is passed with the captured UserSettings and onChange to one of eight handlers picked by
 * index. Indices 0 to 5 expect a Boolean, 6 expects a Float, and 7 or any other value expects a
 * Duration2. The index must therefore match the kind of control that calls it.
 */
package com.dorvevia.ui.screens.account;

import settings.Duration2;

import userstate.UserSettings;

public final class SettingsToggleHandler implements fn.k_2 {
    public final UserSettings $account;
    public final fn.k_2 $onChange;
    public final int index;

    public SettingsToggleHandler(fn.k_2 onChange, UserSettings account, int index) {
        this.index = index;
        this.$onChange = onChange;
        this.$account = account;
    }

    @Override
    public final Object invoke(Object p1) {
        // For example, an instance built with index 6 and called with Boolean.TRUE throws
        // ClassCastException at the Float cast. Index 8 falls to the default branch and needs a
        // Duration2.
        switch (this.index) {
            case 0:
                return SettingsViewKt$SettingsView$10$10.onToggle(this.$onChange, this.$account, (Boolean) p1);
            case 1:
                return SettingsViewKt$SettingsView$10$11.invoke$lambda1(this.$onChange, this.$account, (Boolean) p1);
            case 2:
                return SettingsViewKt$SettingsView$10$12.invoke$lambda3(this.$onChange, this.$account, (Boolean) p1);
            case 3:
                return SettingsViewKt$SettingsView$10$2.lambda1$lambda0(this.$onChange, this.$account, (Boolean) p1);
            case 4:
                return SettingsViewKt$SettingsView$10$3.lambda1$lambda0(this.$onChange, this.$account, (Boolean) p1);
            case 5:
                return SettingsViewKt$SettingsView$10$4.lambda1$lambda0(this.$onChange, this.$account, (Boolean) p1);
            case 6:
                return SettingsViewKt.SettingsView$lambda4(this.$onChange, this.$account, (Float) p1);
            default:
                return SettingsViewKt.SettingsView$lambda7(this.$onChange, this.$account, (Duration2) p1);
        }
    }
}
