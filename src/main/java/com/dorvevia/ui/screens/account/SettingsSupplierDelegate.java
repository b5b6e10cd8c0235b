/*
 * Wraps another no-argument callback, $onSelect, and hands it to one of five settings helpers
 * chosen by index, returning that helper's result. Indices 0 to 3 map in order to the two dialog
 * helpers, the button helper and the date-picker helper. Index 4, or any other value, maps to the
 * row helper.
 */
package com.dorvevia.ui.screens.account;

public final class SettingsSupplierDelegate implements fn.a_2 {
    public final fn.a_2 $onSelect;
    public final int index;

    public SettingsSupplierDelegate(int index, fn.a_2 onSelect) {
        this.index = index;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return SettingsViewKt.SelectDialog$lambda1$lambda0(this.$onSelect);
            case 1:
                return SettingsViewKt.SelectDialog$lambda3$lambda2(this.$onSelect);
            case 2:
                return SettingsViewKt.SettingsButtonView$lambda10$lambda9(this.$onSelect);
            case 3:
                return SettingsViewKt.SettingsTextDatePicker$lambda25$lambda22$lambda21(this.$onSelect);
            default:
                return SettingsViewKt.SettingsViewRow$lambda34$lambda32$lambda31(this.$onSelect);
        }
    }
}
