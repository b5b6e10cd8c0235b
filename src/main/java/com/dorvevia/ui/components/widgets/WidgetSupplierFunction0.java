/*
 * Supplies one of seven zero-argument actions chosen by the kind passed at construction,
 * forwarding to static helpers on CabBar, radio-button and sleep-timer classes. No state is
 * captured, so two instances with the same kind behave the same.
 */
package com.dorvevia.ui.components.widgets;

import app.functional.a_2;

public final /* synthetic */ class WidgetSupplierFunction0 implements a_2 {
    public final /* synthetic */ int kind;

    public /* synthetic */ WidgetSupplierFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$CabBarKt$3.onAction();
            case 1:
                return ComposableSingletons$RadioButtonKt$1.onAction();
            case 2:
                return ComposableSingletons$SleepTimerWidgetKt$4.onAction();
            case 3:
                return CabBarKt.noopCabBarActionFour();
            case 4:
                return CabBarKt.noopCabBarActionSix();
            case 5:
                return CabBarKt.noopCabBarActionEight();
            // Kind 6 and any value outside 0 to 5, negatives included, all reach
            // sleepTimerRunningUnitLambda.
            default:
                return SleepTimerWidgetKt.sleepTimerRunningUnitLambda();
        }
    }
}
