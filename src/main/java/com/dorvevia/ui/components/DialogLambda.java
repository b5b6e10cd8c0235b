/*
 * Bundles two values and two changed-bit ints for one of four composables, and calls it when
 * invoked with a Composer. The generic constructor lets the caller choose kind directly, while the
 * two typed constructors set kind 2 and kind 3 themselves.
 */
package com.dorvevia.ui.components;

import app.functional.BinaryFunction;
import app.functional.NullaryFunction;

import com.dorvevia.ui.components.dialog.DialogsKt;
import com.dorvevia.ui.components.widgets.PlaySpeedWidgetKt;
import com.dorvevia.ui.components.widgets.WeightEntryState;
import com.dorvevia.ui.screens.account.AccountVIewKt;

import androidx.compose.runtime.Composer;

import userstate.CurrentUserState;

import androidx.compose.ui.Modifier;

public final class DialogLambda implements BinaryFunction {
    // Selects which call invoke() makes.
    public final int kind;
    public final int changedBits;
    public final int changedBits2;
    public final Object valueA;
    public final Object valueB;

    /**
     * Generic constructor with no type checks. For kind 0, valueA must be a Modifier and valueB a
     * NullaryFunction; for kind 1, both must be Strings. Any other types make the cast in invoke
     * throw ClassCastException.
     */
    public DialogLambda(int changedBits, int changedBits2, int kind, Object valueA, Object valueB) {
        this.kind = kind;
        this.valueA = valueA;
        this.valueB = valueB;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Kind 2: the Modifier goes into valueA and the WeightEntryState into valueB, and invoke
     * passes them as (state, modifier).
     */
    public DialogLambda(WeightEntryState state, Modifier modifier, int changedBits, int changedBits2) {
        kind = 2;
        valueB = state;
        valueA = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
     * Kind 3: account view. changedBits sits between user and onClick, matching the target's
     * parameter order.
     */
    public DialogLambda(CurrentUserState user, int changedBits, NullaryFunction onClick, int changedBits2) {
        kind = 3;
        valueA = user;
        this.changedBits = changedBits;
        valueB = onClick;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        int kind = this.kind;
        Object valueB = this.valueB;
        Object valueA = this.valueA;
        switch (kind) {
            case 0:
                return HeaderCoverImageKt.wrapInfoButtonOverlay((Modifier) valueA, (NullaryFunction) valueB, changedBits, changedBits2, (Composer) scope, (Integer) changed);
            case 1:
                return DialogsKt.invokeAlertTitle((String) valueA, (String) valueB, changedBits, changedBits2, (Composer) scope, (Integer) changed);
            case 2:
                return PlaySpeedWidgetKt.recomposeWeightIndicatorsRow((WeightEntryState) valueB, (Modifier) valueA, changedBits, changedBits2, (Composer) scope, (Integer) changed);
            // Any kind other than 0, 1 or 2 lands here. A generic construction with, for example,
            // kind 7 must therefore carry a CurrentUserState and a NullaryFunction.
            default: {
                return AccountVIewKt.recomposeAccountView((CurrentUserState) valueA, changedBits, (NullaryFunction) valueB, changedBits2, (Composer) scope, (Integer) changed);
            }
        }
    }
}
