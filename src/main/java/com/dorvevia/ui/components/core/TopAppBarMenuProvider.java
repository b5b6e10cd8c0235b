/*
 * Gives a no-argument action over one f1_2 state, chosen by kind. Kinds 0 and 1 call the two
 * LibraryTopAppBar onClick handlers, 2 calls expandMenu, and any other value calls toggleExpanded.
 */
package com.dorvevia.ui.components.core;

import n0.f1_2;

public final class TopAppBarMenuProvider implements fn.a_2 {
    public final int kind;
    public final f1_2 state;

    public TopAppBarMenuProvider(f1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        f1_2 state = this.state;
        switch (kind) {
            case 0:
                return TopAppToolbarKt$LibraryTopAppBar$2.onClick(state);
            case 1:
                return TopAppToolbarKt$LibraryTopAppBar$3.onClick(state);
            case 2:
                return DropDownMenuKt.expandMenu(state);
            default:
                return DropDownMenuKt.toggleExpanded(state);
        }
    }
}
