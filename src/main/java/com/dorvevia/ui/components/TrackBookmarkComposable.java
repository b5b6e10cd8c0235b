/*
 * Captures the arguments of one of two row or toolbar calls and replays them when invoked with a
 * composer and flags. Kind 0 is set by the constructor that takes a modifier and replays
 * redrawBookmarkToggleRow. Kind 1 is set by the title constructor and replays
 * SharedTopAppToolbarKt.updateTopAppToolbar. Two fields are shared between the variants and cast
 * back in invoke, so kind must match the constructor that filled them.
 */
package com.dorvevia.ui.components;

import com.dorvevia.ui.components.core.SharedTopAppToolbarKt;

public final class TrackBookmarkComposable implements fn.n_2 {
    public final int kind;
    /**
     * Holds the title String for kind 1 or the fn.a_2 action for kind 0.
     */
    public final Object titleOrAction;
    public final boolean enabled;
    /**
     * Holds the navigation content for kind 1 or the z0 modifier for kind 0.
     */
    public final Object modifierOrNavigation;
    public final fn.o_2 content;
    public final fn.a_2 onClick;
    public final int changed;
    public final int defaults;

    public TrackBookmarkComposable(String title, boolean enabled, fn.n_2 navigation, fn.o_2 content, fn.a_2 onClick,
            int changed, int defaults) {
        kind = 1;
        titleOrAction = title;
        this.enabled = enabled;
        modifierOrNavigation = navigation;
        this.content = content;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Object modifierOrNavigation = this.modifierOrNavigation;
        Object titleOrAction = this.titleOrAction;
        switch (kind) {
            case 0:
                return TrackBookmarkRowKt.redrawBookmarkToggleRow(enabled, onClick, (fn.a_2) titleOrAction, (z0.o_2) modifierOrNavigation, content, changed, defaults, (n0.n_2) composer, (Integer) flags);
            default:
                return SharedTopAppToolbarKt.updateTopAppToolbar((String) titleOrAction, enabled, (fn.n_2) modifierOrNavigation, content, onClick, changed, defaults, (n0.n_2) composer, (Integer) flags);
        }
    }

    /**
     * This is the kind-0 constructor. The extra action lands in titleOrAction and the modifier in
     * modifierOrNavigation, which is why invoke casts those slots to fn.a_2 and z0.o_2 for this
     * kind.
     */
    public TrackBookmarkComposable(boolean enabled, fn.a_2 onClick, fn.a_2 action, z0.o_2 modifier, fn.o_2 content,
            int changed, int defaults) {
        kind = 0;
        this.enabled = enabled;
        this.onClick = onClick;
        titleOrAction = action;
        modifierOrNavigation = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
