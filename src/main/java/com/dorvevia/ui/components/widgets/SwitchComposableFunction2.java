/*
 * Wraps a composable call for either a switch (kind 0) or the reset-password view (any other
 * kind). Both are driven by a captured checked flag, a one-argument change callback and a changed
 * value. invoke casts the composer, unboxes the Integer and passes both after the captures.
 */
package com.dorvevia.ui.components.widgets;

import com.dorvevia.ui.screens.account.ResetPasswordViewKt;

import app.functional.k_2;
import app.functional.n_2;

public final /* synthetic */ class SwitchComposableFunction2 implements n_2 {
    public final /* synthetic */ boolean checked;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int kind;
    public final /* synthetic */ k_2 onCheckedChange;

    /**
     * The parameter order here (changed, kind, checked, callback) differs from the order the
     * targets take (checked, callback, changed), so callers must follow this constructor's order.
     */
    public /* synthetic */ SwitchComposableFunction2(int changed, int kind, boolean checked, k_2 onCheckedChange) {
        this.kind = kind;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedValue) {
        int kind = this.kind;
        int changed = this.changed;
        k_2 unaryFunction = this.onCheckedChange;
        boolean checked = this.checked;
        n0.n_2 composer = (n0.n_2) obj;
        int intValue = ((Integer) changedValue).intValue();
        switch (kind) {
            case 0:
                return SwitchKt.invokeBSASwitch(checked, unaryFunction, changed, composer, intValue);
            default:
                return ResetPasswordViewKt.invokeResetPasswordView(checked, unaryFunction, changed, composer, intValue);
        }
    }
}
