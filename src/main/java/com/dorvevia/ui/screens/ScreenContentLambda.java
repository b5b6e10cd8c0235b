/*
 * Lets one class stand in for nine different two-argument calls into the browse, now-playing and
 * bookmark list views. Each constructor stores five captured values in generic slots, plus
 * $changed and $classId. invoke casts the slots back to the types the selected function expects,
 * then appends $changed and its own two arguments. The three constructors differ only in the
 * declared types of those five values and in which field each one lands in.
 */
package com.dorvevia.ui.screens;

import com.dorvevia.ui.components.widgets.WeightEntryState;
import com.dorvevia.ui.screens.book.NowPlayingViewKt;
import com.dorvevia.ui.screens.book.bookmark.BookmarkListViewKt;
import com.dorvevia.ui.viewmodel.NowPlayingMeta;
import com.dorvevia.ui.viewmodel.SleepTimerState;

import java.util.List;

import audiobook.StoreCategory;
import app.model.Tab;
import app.library.state.BrowseState;
import app.library.state.LoadStatus;

import n0.f1_2;

import x.a0_2;

// $classId selects which composable invoke() renders; the other fields hold that composable's arguments.
public final class ScreenContentLambda implements fn.n_2 {
    public final int $classId;
    /**
     * Field names do not describe the content: each slot's type depends on $classId. For example,
     * $tabRepository holds a StoreCategory in case 0, a BrowseState in case 1 and a NowPlayingMeta
     * in case 6.
     */
    public final Object $onAction;
    public final Object $screenTitle;
    public final Object $tabModel;
    public final Object $tabRepository;
    /**
     * Declared as kotlin.Function because the same slot is read as fn.k_2 in case 0 and the
     * default, fn.n_2 in cases 1 and 2, and fn.a_2 in cases 3 to 7.
     */
    public final kotlin.Function $viewEvents;
    public final int $changed;

    /**
     * Its parameter types match cases 0 and 3. Like the other two constructors, it takes $changed
     * before $classId as its last two arguments.
     */
    public ScreenContentLambda(Object obj, fn.k_2 unaryFunction, LoadStatus loadStatus, fn.n_2 binaryFunction, kotlin.Function function, int i, int i2) {
        this.$classId = i2;
        this.$tabRepository = obj;
        this.$onAction = unaryFunction;
        this.$screenTitle = loadStatus;
        this.$tabModel = binaryFunction;
        this.$viewEvents = function;
        this.$changed = i;
    }

    /**
     * Its parameter types match cases 1 and 2, where the three two-argument callbacks reach the
     * browse function in the order given here.
     */
    public ScreenContentLambda(Object obj, fn.n_2 binaryFunction, fn.n_2 binaryFunction2, fn.n_2 binaryFunction3, fn.k_2 unaryFunction, int i, int i2) {
        this.$classId = i2;
        this.$tabRepository = obj;
        this.$tabModel = binaryFunction;
        this.$viewEvents = binaryFunction2;
        this.$screenTitle = binaryFunction3;
        this.$onAction = unaryFunction;
        this.$changed = i;
    }

    public ScreenContentLambda(Object obj, Object obj2, kotlin.Function function, Object obj3, Object obj4, int i, int i2) {
        this.$classId = i2;
        this.$tabRepository = obj;
        this.$onAction = obj2;
        this.$viewEvents = function;
        this.$screenTitle = obj3;
        this.$tabModel = obj4;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$classId;
        Object obj3 = this.$viewEvents;
        Object obj4 = this.$tabModel;
        Object obj5 = this.$screenTitle;
        Object obj6 = this.$onAction;
        Object obj7 = this.$tabRepository;
        int i2 = this.$changed;
        // Whichever constructor was used, each branch passes the five stored values in that
        // constructor's parameter order. It then passes $changed, the first argument and the
        // second as a boxed Integer. An id paired with slots of the wrong types fails here with
        // ClassCastException.
        switch (i) {
            case 0:
                return BrowsViewKt.invokeCategoryBrowseGrid((StoreCategory) obj7, (fn.k_2) obj6, (LoadStatus) obj5, (fn.n_2) obj4, (fn.k_2) obj3, i2, (n0.n_2) obj, (Integer) obj2);
            case 1:
                return BrowsViewKt.invokeBrowseViewRoot((BrowseState) obj7, (fn.n_2) obj4, (fn.n_2) obj3, (fn.n_2) obj5, (fn.k_2) obj6, i2, (n0.n_2) obj, (Integer) obj2);
            case 2:
                return BrowsViewKt.invokeNewBrowseView((Tab) obj7, (fn.n_2) obj4, (fn.n_2) obj3, (fn.n_2) obj5, (fn.k_2) obj6, i2, (n0.n_2) obj, (Integer) obj2);
            case 3:
                return BrowsViewKt.invokeLoadingScrollableRow((List) obj7, (fn.k_2) obj6, (LoadStatus) obj5, (fn.n_2) obj4, (fn.a_2) obj3, i2, (n0.n_2) obj, (Integer) obj2);
            case 4:
                return NowPlayingViewKt.seekBarRow((a0_2) obj7, (fn.k_2) obj6, (fn.a_2) obj3, (f1_2) obj5, (NowPlayingMeta) obj4, i2, (n0.n_2) obj, (Integer) obj2);
            case 5:
                return NowPlayingViewKt.sleepTimerWidget((f1_2) obj7, (SleepTimerState) obj6, (fn.a_2) obj3, (WeightEntryState) obj5, (fn.n_2) obj4, i2, (n0.n_2) obj, (Integer) obj2);
            case 6:
                return NowPlayingViewKt.imageWithOverlay((NowPlayingMeta) obj7, (f1_2) obj6, (fn.a_2) obj3, (fn.a_2) obj5, (fn.a_2) obj4, i2, (n0.n_2) obj, (Integer) obj2);
            case 7:
                return NowPlayingViewKt.bottomControlBar((a0_2) obj7, (SleepTimerState) obj6, (fn.a_2) obj3, (fn.a_2) obj5, (fn.a_2) obj4, i2, (n0.n_2) obj, (Integer) obj2);
            default:
                return BookmarkListViewKt.restartNonEmptyBookmarkListView((List) obj7, (fn.k_2) obj6, (fn.k_2) obj3, (fn.k_2) obj5, (fn.k_2) obj4, i2, (n0.n_2) obj, (Integer) obj2);
        }
    }
}
