/*
 * Forwards a chosen SelectableOption to one of two settings handlers, together with the captured
 * state holder and onSelect callback. Index 0 picks onOptionSelected and every other index picks
 * the button handler.
 */
package com.dorvevia.ui.screens.account;

import com.dorvevia.ui.components.dialog.SelectableOption;

import n0.f1_2;

public final class SettingsOptionHandler implements fn.k_2 {
    public final fn.k_2 $onSelect;
    public final int $index;
    public final f1_2 $state$delegate;

    public SettingsOptionHandler(fn.k_2 onSelect, f1_2 state, int index) {
        this.$index = index;
        this.$onSelect = onSelect;
        this.$state$delegate = state;
    }

    @Override
    public final Object invoke(Object p1) {
        // Casting before the switch rejects any other argument type before dispatch.
        SelectableOption option = (SelectableOption) p1;
        switch (this.$index) {
            case 0:
                return SettingsViewKt.onOptionSelected(this.$state$delegate, this.$onSelect, option);
            default:
                return SettingsViewKt.SettingsButtonView$lambda6$lambda4(this.$state$delegate, this.$onSelect, option);
        }
    }
}
