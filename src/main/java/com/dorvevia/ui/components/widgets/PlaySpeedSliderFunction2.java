/*
 * Forwards a drag callback carrying a producer job and a float value to one of two drag handlers:
 * the play-speed picker for kind 0, the sleep-timer base otherwise. Both receive the same captured
 * drag target and WeightEntryState, so the two widgets follow the same drag path and differ only
 * in the handler called.
 */
package com.dorvevia.ui.components.widgets;

import app.functional.n_2;

import p1.a0_2;
import p1.u_2;

public final /* synthetic */ class PlaySpeedSliderFunction2 implements n_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ WeightEntryState weightEntryState;
    public final /* synthetic */ a0_2 dragTarget;

    public /* synthetic */ PlaySpeedSliderFunction2(a0_2 dragTarget, WeightEntryState weightEntryState, int kind) {
        this.kind = kind;
        this.dragTarget = dragTarget;
        this.weightEntryState = weightEntryState;
    }

    @Override
    public final Object invoke(Object input, Object value) {
        switch (this.kind) {
            case 0:
                u_2 producerJob = (u_2) input;
                // The Float is unboxed, so a null value throws NullPointerException before the
                // handler runs.
                float floatValue = ((Float) value).floatValue();
                return PlaySpeedWidgetKt$PlaySpeedPickerWidget$1$1$1.handleDrag(this.dragTarget, this.weightEntryState, producerJob, floatValue);
            default:
                u_2 producerJob2 = (u_2) input;
                float floatValue2 = ((Float) value).floatValue();
                return SleepTimerWidgetKt$SleepTimerWidgetBase$1$1$1.onDragLambda(this.dragTarget, this.weightEntryState, producerJob2, floatValue2);
        }
    }
}
