/*
 * Captures every parameter of one settings row so the row can be invoked again later with a new
 * composer and flags. These are the account, an enabled flag, the name and value texts, an action
 * callback, six optional content callbacks and two paddings. There is no index, so every call goes
 * to the same row builder. Fields are declared in a different order than the constructor fills
 * them, but the forwarding call reads each field explicitly, so the declaration order has no
 * effect.
 */
package com.dorvevia.ui.screens.account;

import userstate.UserSettings;

public final class SettingsViewComposable implements fn.n_2 {
    public final UserSettings $account;
    public final fn.a_2 $actionView;
    public final fn.a_2 $bodyView;
    public final boolean $enabled;
    public final fn.a_2 $footerView;
    public final fn.a_2 $headerView;
    public final fn.a_2 $leadingContent;
    public final fn.k_2 $onAction;
    public final fn.a_2 $trailingContent;
    public final String $value;
    public final int $verticalPadding;
    public final int $horizontalPadding;
    public final String $name;
    public final int $$changed;

    public SettingsViewComposable(UserSettings account, boolean enabled, String name, String value, fn.k_2 onAction, fn.a_2 leadingContent, fn.a_2 trailingContent, fn.a_2 headerView, fn.a_2 footerView, fn.a_2 bodyView, fn.a_2 actionView, int horizontalPadding, int verticalPadding, int changed) {
        this.$account = account;
        this.$enabled = enabled;
        this.$name = name;
        this.$value = value;
        this.$onAction = onAction;
        this.$leadingContent = leadingContent;
        this.$trailingContent = trailingContent;
        this.$headerView = headerView;
        this.$footerView = footerView;
        this.$bodyView = bodyView;
        this.$actionView = actionView;
        this.$horizontalPadding = horizontalPadding;
        this.$verticalPadding = verticalPadding;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Argument order must match the row builder's parameters. Six content callbacks share the
        // type fn.a_2, so swapping two would compile and route content to the wrong slot.
        return SettingsViewKt.SettingsViewRow$lambda35(this.$account, this.$enabled, this.$name, this.$value, this.$onAction, this.$leadingContent, this.$trailingContent, this.$headerView, this.$footerView, this.$bodyView, this.$actionView, this.$horizontalPadding, this.$verticalPadding, this.$$changed, (n0.n_2) p1, (Integer) p2);
    }
}
