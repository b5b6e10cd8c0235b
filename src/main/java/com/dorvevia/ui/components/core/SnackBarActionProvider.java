/*
 * Runs a stored target later with no arguments. Kind 0 treats the target as a b7_2 and calls
 * onActionClick. Any other kind treats it as an fn.a_2 and calls invokeOnBackClick. The cast
 * happens only on the chosen branch.
 */
package com.dorvevia.ui.components.core;

import app.transform2.b7_2;

public final class SnackBarActionProvider implements fn.a_2 {
    public final int kind;
    public final Object target;

    public SnackBarActionProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (kind) {
            case 0:
                return AppScaffoldKt$BSASnackBar$actionComposable$1.onActionClick((b7_2) target);
            default:
                return SharedTopAppToolbarKt$TopAppToolbar$2.invokeOnBackClick((fn.a_2) target);
        }
    }
}
