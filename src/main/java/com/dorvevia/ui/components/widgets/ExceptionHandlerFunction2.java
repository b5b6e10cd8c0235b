/*
 * Adapts a two-argument call into one of two composable helpers that both take the same captured
 * title, content function, flags and changed value. invoke casts its first argument to the n0.n_2
 * composer and unboxes the second as an Integer. Kind 0 then selects the sleep-timer lambda, and
 * any other kind selects the storage-space dialog update.
 */
package com.dorvevia.ui.components.widgets;

import com.dorvevia.ui.screens.error.GlobalExceptionHandlerKt;

import app.functional.a_2;
import app.functional.n_2;

public final /* synthetic */ class ExceptionHandlerFunction2 implements n_2 {
    public final /* synthetic */ int changed;
    public final /* synthetic */ a_2 content;
    public final /* synthetic */ int flags;
    public final /* synthetic */ int kind;
    public final /* synthetic */ String title;

    public /* synthetic */ ExceptionHandlerFunction2(String title, a_2 content, int flags, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedValue) {
        int kind = this.kind;
        String str = this.title;
        a_2 nullaryFunction = this.content;
        int flags = this.flags;
        int changed = this.changed;
        n0.n_2 composer = (n0.n_2) obj;
        // The second argument must be a non-null Integer. Null throws NullPointerException on
        // unboxing, and another type throws ClassCastException.
        int intValue = ((Integer) changedValue).intValue();
        switch (kind) {
            case 0:
                return SleepTimerWidgetKt.invokeSleepTimerRunningLambda(str, nullaryFunction, flags, changed, composer, intValue);
            default:
                return GlobalExceptionHandlerKt.updateNotEnoughStorageSpaceLeftDialog(str, nullaryFunction, flags, changed, composer, intValue);
        }
    }
}
