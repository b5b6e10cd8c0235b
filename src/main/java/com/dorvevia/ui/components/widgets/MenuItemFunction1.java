/*
 * Routes a one-argument call by kind to a menu-item click handler, a duration handler or a
 * transition spec builder, casting the argument to the type each one expects.
 */
package com.dorvevia.ui.components.widgets;

import com.dorvevia.ui.utils.MenuItem;

import app.functional.k_2;

import t.d_2;

public final /* synthetic */ class MenuItemFunction1 implements k_2 {
    public final /* synthetic */ int kind;

    public /* synthetic */ MenuItemFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$CabBarKt$5.onMenuItemClick((MenuItem) obj);
            case 1:
                // The argument is only cast to Long, not unboxed, so null passes through to
                // onDurationSelected.
                return ComposableSingletons$SleepTimerWidgetKt$4.onDurationSelected((Long) obj);
            default:
                return WeightEntryState$onDragEnd$1.transitionSpec((d_2) obj);
        }
    }
}
