/*
 * Holds four untyped values and an int flags, and on a two-argument invoke casts them for one of
 * five content functions chosen by kind. Every branch passes the four values in order, then flags,
 * then the first argument as n0.n_2 and the second as Integer.
 */
package com.dorvevia.ui.navigation;

import app.model.CategoryCarousel;
import app.error2.DownloadResult;
import filter.RuntimeFilter;
import app.playback2.PlayTime;

import com.dorvevia.ui.MessageHandlerImp;
import com.dorvevia.ui.screens.BrowsViewKt;
import com.dorvevia.ui.screens.SearchViewKt;
import com.dorvevia.ui.screens.diologs.RunTimeFilterDialogKt;
import com.dorvevia.ui.screens.error.GlobalExceptionHandlerKt;
import com.dorvevia.ui.viewmodel.PersistentBarViewModel;
import com.dorvevia.ui.viewmodel.SheetManager;

public final class ScreenComposableLambda implements fn.n_2 {

    // Selects which of the wrapped calls this instance performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;

    /**
     * The four Object parameters carry no type, so each must match its kind. Kind 0 takes an
     * n0.f1_2, n4.d0_2, PersistentBarViewModel and MessageHandlerImp. Kind 1 takes a
     * CategoryCarousel and three fn.n_2. Kind 2 takes an fn.k_2, d1.l_2, h2.b0_2 and fn.a_2. Kind
     * 3 takes a PlayTime, RuntimeFilter, fn.n_2 and fn.a_2. Kind 4 or any other value takes a
     * DownloadResult, n4.d0_2, fn.a_2 and SheetManager.
     */
    public ScreenComposableLambda(Object first, Object second, Object third, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return MessageHandlerKt.messageHandlerContent((n0.f1_2) first, (n4.d0_2) second, (PersistentBarViewModel) third, (MessageHandlerImp) fourth, this.flags, (n0.n_2) arg1, (Integer) arg2);
            case 1:
                return BrowsViewKt.categoryCarouselContent((CategoryCarousel) first, (fn.n_2) second, (fn.n_2) third, (fn.n_2) fourth, this.flags, (n0.n_2) arg1, (Integer) arg2);
            case 2:
                return SearchViewKt.searchFieldContent((fn.k_2) first, (d1.l_2) second, (h2.b0_2) third, (fn.a_2) fourth, this.flags, (n0.n_2) arg1, (Integer) arg2);
            case 3:
                return RunTimeFilterDialogKt.runTimeFilterContent((PlayTime) first, (RuntimeFilter) second, (fn.n_2) third, (fn.a_2) fourth, this.flags, (n0.n_2) arg1, (Integer) arg2);
            default:
                return GlobalExceptionHandlerKt.globalExceptionContent((DownloadResult) first, (n4.d0_2) second, (fn.a_2) third, (SheetManager) fourth, this.flags, (n0.n_2) arg1, (Integer) arg2);
        }
    }
}
