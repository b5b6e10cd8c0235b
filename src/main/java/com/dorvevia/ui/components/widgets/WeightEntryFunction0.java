/*
 * Holds one captured object and, on invoke, passes it to a drag-end handler for the play-speed
 * picker (kind 0) or the sleep-timer base (kind 1). For any other kind it treats the object as a
 * zero-argument function for the chip's optional action.
 */
package com.dorvevia.ui.components.widgets;

import app.functional.a_2;

public final /* synthetic */ class WeightEntryFunction0 implements a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object captured;

    public /* synthetic */ WeightEntryFunction0(int kind, Object obj) {
        this.kind = kind;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.captured;
        switch (kind) {
            case 0:
                WeightEntryState weightEntryState = (WeightEntryState) obj;
                return PlaySpeedWidgetKt$PlaySpeedPickerWidget$1$1$1.handleDragEnd(weightEntryState);
            case 1:
                return SleepTimerWidgetKt$SleepTimerWidgetBase$1$1$1.onDragEndLambda((WeightEntryState) obj);
            // For kind 2 and above the capture must be an a_2, not a WeightEntryState.
            default:
                return ChipKt.invokeOptionalAction((a_2) obj);
        }
    }
}
