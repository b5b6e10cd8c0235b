/*
 * Defers one of two actions until a no-argument call. Kind 0 passes a callback, a MenuItem and an
 * f1_2 state to onItemClick. Kind 1 builds a bottom sheet state from an animation spec, a callback
 * and an initial BSABottomSheetValue.
 */
package com.dorvevia.ui.components.core;

import com.dorvevia.ui.utils.MenuItem;

import app.functional.k_2;

import n0.f1_2;

public final class MenuItemActionProvider implements fn.a_2 {
    public final int kind;
    /**
     * For kind 0, first holds the MenuItem and second holds the f1_2 state. For kind 1, first
     * holds the sheet value and second holds the animation spec.
     */
    public final Object first;
    public final Object second;
    public final k_2 callback;

    public MenuItemActionProvider(BSABottomSheetValue value, t.n_2 animationSpec, k_2 callback) {
        kind = 1;
        first = value;
        second = animationSpec;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        k_2 callback = this.callback;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return DropDownMenuKt$DropDownMenu$2$4$1$1.onItemClick(callback, (MenuItem) first, (f1_2) second);
            default:
                {
                    BSABottomSheetValue value = (BSABottomSheetValue) first;
                    return BottomSheetKt.createBSABottomSheetState((t.n_2) second, callback, value);
                }
        }
    }

    public MenuItemActionProvider(k_2 callback, MenuItem menuItem, f1_2 state) {
        kind = 0;
        this.callback = callback;
        first = menuItem;
        second = state;
    }
}
