/*
 * Pairs a wp.d0_2 scope with a bottom sheet scaffold state so that a later no-argument call can
 * act on the sheet. Kind 0 runs expandSheetOnSwipe, kind 1 runs collapseSheetOnSwipe, and any
 * other kind runs launchPersistentBarAction. Each is given the same scope and state.
 */
package com.dorvevia.ui.components.core;

public final class BottomSheetScaffoldProvider implements fn.a_2 {
    public final int kind;
    public final wp.d0_2 scope;
    public final BSABottomSheetScaffoldState state;

    public BottomSheetScaffoldProvider(wp.d0_2 scope, BSABottomSheetScaffoldState state, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        BSABottomSheetScaffoldState state = this.state;
        wp.d0_2 scope = this.scope;
        switch (kind) {
            case 0:
                return BottomSheetKt$BSABottomSheetScaffold$1.expandSheetOnSwipe(scope, state);
            case 1:
                return BottomSheetKt$BSABottomSheetScaffold$1.collapseSheetOnSwipe(scope, state);
            default:
                return BottomSheetKt$BSABottomSheetScaffold$1$2$1.launchPersistentBarAction(scope, state);
        }
    }
}
