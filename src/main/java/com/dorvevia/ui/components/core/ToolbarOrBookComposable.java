/*
 * Replays one of three calls that take only an action and a change value alongside a composer and
 * flags. Kind 0 is the account top bar, kind 1 is the purchase buttons, and any other value is the
 * detail action. The action, changed value and unboxed flags are the same for every branch.
 */
package com.dorvevia.ui.components.core;

import com.dorvevia.ui.screens.book.BookAboutViewKt;
import com.dorvevia.ui.screens.book.BookDetailViewKt;

public final class ToolbarOrBookComposable implements fn.n_2 {
    public final int kind;
    public final fn.a_2 action;
    public final int changed;

    public ToolbarOrBookComposable(fn.a_2 action, int changed, int kind) {
        this.kind = kind;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int changed = this.changed;
        fn.a_2 action = this.action;
        n0.n_2 composerInstance = (n0.n_2) composer;
        // Unboxed before the switch, so a null flags value throws whichever kind is set.
        int flagsValue = (Integer) flags;
        switch (kind) {
            case 0:
                return TopAppToolbarKt.invokeAccountTopAppBar(action, changed, composerInstance, flagsValue);
            case 1:
                return BookAboutViewKt.invokePurchaseButtons(action, changed, composerInstance, flagsValue);
            default:
                return BookDetailViewKt.invokeDetailAction(action, changed, composerInstance, flagsValue);
        }
    }
}
