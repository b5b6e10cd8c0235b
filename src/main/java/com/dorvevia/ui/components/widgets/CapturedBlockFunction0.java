/*
 * Defers one of five zero-argument actions until invoke runs, holding three captured values whose
 * types depend on kind. Kinds 0 to 3 cast the captures and forward them to widget or screen
 * helpers. Any other kind runs a get-or-put step: it calls a captured block and hands the result,
 * with a captured key, to a captured holder.
 */
package com.dorvevia.ui.components.widgets;

import com.dorvevia.ui.screens.BrowsViewKt;
import com.dorvevia.ui.screens.SearchViewKt;

import app.functional.a_2;
import app.functional.n_2;

import mm.h_2;

import n0.f1_2;
import n0.l3_2;

import ok.c_2;

import zp.v0_2;

public final /* synthetic */ class CapturedBlockFunction0 implements a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object firstCapture;
    public final /* synthetic */ Object secondCapture;
    public final /* synthetic */ Object thirdCapture;

    /**
     * kind comes last here but is stored first. The casts in invoke rely on the captures being
     * passed in this first, second, third order.
     */
    public /* synthetic */ CapturedBlockFunction0(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object third = this.thirdCapture;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        switch (kind) {
            case 0:
                return PlaySpeedWidgetKt.selectPlaySpeedChip((WeightEntryState) first, (PlaySpeedChipModel) second, (f1_2) third);
            case 1:
                return SleepTimerWidgetKt.updateChipSelection((WeightEntryState) first, (SleepTimerChipModel) second, (f1_2) third);
            case 2:
                return BrowsViewKt.invokeScrollableRowSelect((n_2) first, (String) second, (String) third);
            case 3:
                return SearchViewKt.submitSearchIfResults((l3_2) first, (n_2) second, (v0_2) third);
            default:
                a_2 nullaryFunction = (a_2) first;
                c_2 extraHolder = (c_2) second;
                // Each capture goes to h_2.w with its label before the block runs.
                h_2.w(nullaryFunction, "$block");
                h_2.w(extraHolder, "$this_getOrPutExtra");
                h_2.w(third, "$key");
                // The block's result goes to extraHolder.b under the key third and is then
                // returned, so the caller gets the same object that was handed over.
                Object invoke = nullaryFunction.invoke();
                extraHolder.b(third, invoke);
                return invoke;
        }
    }
}
