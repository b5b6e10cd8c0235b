/*
 * Adapts a two-argument call into one of two composable helpers that share a captured target, long
 * value, flags and changed value. The target's type depends on kind: a WeightEntryState for kind 0
 * and a String for any other. The constructor call must pair them correctly, or invoke fails with
 * ClassCastException.
 */
package com.dorvevia.ui.components.widgets;

import com.dorvevia.ui.screens.LibraryViewKt;

import app.functional.n_2;

public final /* synthetic */ class LibraryComposableFunction2 implements n_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ long longValue;
    public final /* synthetic */ int flags;
    public final /* synthetic */ int changed;

    public /* synthetic */ LibraryComposableFunction2(int flags, int changed, int kind, long longValue, Object target) {
        this.kind = kind;
        this.target = target;
        this.longValue = longValue;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        int kind = this.kind;
        Object target = this.target;
        int changed = this.changed;
        int flags = this.flags;
        long longValue = this.longValue;
        // The Integer is unboxed and passed after the captured values, together with the composer
        // cast to n0.n_2.
        int intValue = ((Integer) changedValue).intValue();
        switch (kind) {
            case 0:
                return SleepTimerWidgetKt.invokeWidgetBaseLambda((WeightEntryState) target, longValue, flags, changed, (n0.n_2) composer, intValue);
            default:
                return LibraryViewKt.recomposeReusableText((String) target, longValue, flags, changed, (n0.n_2) composer, intValue);
        }
    }
}
