/*
 * Replays one of two calls with a composer and flags. Kind 0 draws a bottom navigation item
 * through BottomBarKt, and kind 1 shows a list dialog through DialogsKt. title, action, selected,
 * subtitle and the change values mean the same in both. first, second and third are shared Object
 * slots whose contents depend on the constructor used.
 */
package com.dorvevia.ui.components.core;

import com.dorvevia.ui.components.dialog.DialogsKt;

import app.functional.k_2;

import java.util.List;

import x.g1_2;

public final class BottomBarOrDialogComposable implements fn.n_2 {
    public final int kind;
    public final String title;
    /**
     * Kind 1 stores the item List here, and kind 0 stores the g1_2 scope.
     */
    public final Object first;
    /**
     * Kind 1 stores onSelect here, and kind 0 stores the z0 modifier.
     */
    public final Object second;
    public final fn.a_2 action;
    /**
     * Kind 1 stores onChange here, and kind 0 stores the i1.a_2 icon.
     */
    public final Object third;
    public final boolean selected;
    public final String subtitle;
    public final int changed;
    public final int defaults;

    public BottomBarOrDialogComposable(String title, List items, k_2 onSelect, fn.a_2 action, k_2 onChange,
            boolean selected, String subtitle, int changed, int defaults) {
        kind = 1;
        this.title = title;
        first = items;
        second = onSelect;
        this.action = action;
        third = onChange;
        this.selected = selected;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return BottomBarKt.invokeBottomNavItem((g1_2) first, selected, (z0.o_2) second, title, subtitle, (i1.a_2) third, action, changed, defaults, (n0.n_2) composer, (Integer) flags);
            default:
                return DialogsKt.invokeListViewDialog(title, (List) first, (k_2) second, action, (k_2) third, selected, subtitle, changed, defaults, (n0.n_2) composer, (Integer) flags);
        }
    }

    /**
     * This is the kind-0 constructor. selected comes second here but sixth in the kind-1
     * constructor, so arguments must follow this order.
     */
    public BottomBarOrDialogComposable(g1_2 scope, boolean selected, z0.o_2 modifier, String title, String subtitle,
            i1.a_2 icon, fn.a_2 action, int changed, int defaults) {
        kind = 0;
        first = scope;
        this.selected = selected;
        second = modifier;
        this.title = title;
        this.subtitle = subtitle;
        third = icon;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }
}
