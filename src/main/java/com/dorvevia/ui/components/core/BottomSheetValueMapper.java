/*
 * Maps one value through a function chosen by kind. Kind 0 treats it as a String and passes it to
 * onQueryChange. Kind 1 passes it as a BSABottomSheetValue to allowValueChange, and any other kind
 * passes it to isValueChangeAllowed.
 */
package com.dorvevia.ui.components.core;

import app.functional.k_2;

public final class BottomSheetValueMapper implements k_2 {
    public final int kind;

    public BottomSheetValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return ComposableSingletons$TopAppToolbarKt$10.onQueryChange((String) value);
            case 1:
                return BSABottomSheetState.allowValueChange((BSABottomSheetValue) value);
            default:
                return BottomSheetKt.isValueChangeAllowed((BSABottomSheetValue) value);
        }
    }
}
