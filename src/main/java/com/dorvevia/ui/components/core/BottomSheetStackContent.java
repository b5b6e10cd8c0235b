/*
 * Captures the measured placeables and the layout size of a bottom sheet scaffold stack so the
 * placement step can run later. When invoked with the y0_2 placement scope, it passes all stored
 * values plus that scope to placeChildren in one call. There is no kind switch.
 */
package com.dorvevia.ui.components.core;

import app.functional.k_2;

import s1.m0_2;
import s1.y0_2;
import s1.z0_2;

public final class BottomSheetStackContent implements k_2 {
    public final z0_2 sheetPlaceable;
    public final z0_2 bodyPlaceable;
    public final int layoutWidth;
    public final int layoutHeight;
    /**
     * Passed through unchanged as a packed long, with no unpacking in this class.
     */
    public final long constraints;
    public final z0_2 topBarPlaceable;
    /**
     * Kept apart from the placement scope given to invoke, and both reach placeChildren.
     */
    public final m0_2 scope;
    public final z0_2 snackbarPlaceable;
    public final z0_2 fabPlaceable;

    public BottomSheetStackContent(z0_2 sheetPlaceable, z0_2 bodyPlaceable, int layoutWidth, int layoutHeight,
            long constraints, z0_2 topBarPlaceable, m0_2 scope, z0_2 snackbarPlaceable, z0_2 fabPlaceable) {
        this.sheetPlaceable = sheetPlaceable;
        this.bodyPlaceable = bodyPlaceable;
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
        this.constraints = constraints;
        this.topBarPlaceable = topBarPlaceable;
        this.scope = scope;
        this.snackbarPlaceable = snackbarPlaceable;
        this.fabPlaceable = fabPlaceable;
    }

    @Override
    public final Object invoke(Object placementScope) {
        return BottomSheetKt$BSABottomSheetScaffoldStack$2$1.placeChildren(sheetPlaceable, bodyPlaceable, layoutWidth, layoutHeight, constraints, topBarPlaceable, scope, snackbarPlaceable, fabPlaceable, (y0_2) placementScope);
    }
}
