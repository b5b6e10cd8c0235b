/*
 * Replays either a dialog button or a book detail row with a composer and flags. Kind 0 calls
 * BSADialogButtonKt.invokeBSADialogButton with the action first. Kind 1 calls
 * BookDetailViewKt.invokeDetailRow with the action last. The two constructors take the action as
 * different types.
 */
package com.dorvevia.ui.components.core;

import com.dorvevia.ui.screens.book.BookDetailViewKt;

public final class DialogButtonComposable implements fn.n_2 {
    public final int kind;
    /**
     * Typed as rm.d_2 so it can hold an fn.a_2 for kind 0 or an fn.n_2 for kind 1. invoke casts it
     * back according to kind.
     */
    public final rm.d_2 action;
    public final String title;
    public final boolean enabled;
    public final String subtitle;
    public final int changed;
    public final int defaults;

    public DialogButtonComposable(fn.a_2 action, String title, boolean enabled, String subtitle, int changed,
            int defaults) {
        kind = 0;
        this.action = action;
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        rm.d_2 action = this.action;
        switch (kind) {
            case 0:
                return BSADialogButtonKt.invokeBSADialogButton((fn.a_2) action, title, enabled, subtitle, changed, defaults, (n0.n_2) composer, (Integer) flags);
            default:
                return BookDetailViewKt.invokeDetailRow(title, enabled, subtitle, (fn.n_2) action, changed, defaults, (n0.n_2) composer, (Integer) flags);
        }
    }

    /**
     * This is the kind-1 constructor. The action comes last here, matching invokeDetailRow.
     */
    public DialogButtonComposable(String title, boolean enabled, String subtitle, fn.n_2 action, int changed,
            int defaults) {
        kind = 1;
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }
}
