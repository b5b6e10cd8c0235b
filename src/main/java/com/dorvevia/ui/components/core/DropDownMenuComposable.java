/*
 * Applies one of four two-argument functions picked by kind. Kind 0 and the default both pass a z0
 * modifier and a String to a withTestTag function, and kind 2 passes them to withLabel. Kind 1
 * passes an r_2 and a BSABottomSheetState to save.
 */
package com.dorvevia.ui.components.core;

import w0.r_2;

public final class DropDownMenuComposable implements fn.n_2 {
    public final int kind;

    public DropDownMenuComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                return DropDownMenuKt$DropDownMenu$2$4$1$1.withTestTag((z0.o_2) first, (String) second);
            case 1:
                return ((BSABottomSheetState.Companion) null).save((r_2) first, (BSABottomSheetState) second);
            case 2:
                return BSADialogButtonKt.withLabel((z0.o_2) first, (String) second);
            default:
                return DropDownMenuKt.withTestTag((z0.o_2) first, (String) second);
        }
    }
}
