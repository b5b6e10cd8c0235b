/*
 * Captures fourteen values and forwards them, followed by its two invoke arguments, to
 * LibraryViewKt.libraryViewRecompose. Each call on one instance passes the same captured values
 * without the caller supplying them again.
 */
package com.dorvevia.ui.screens;

import java.util.List;

import app.library.state.UserLibraryState;

import playback.BookGlobalProgress;

public final class LibraryItemsLambda implements fn.n_2 {
    public final UserLibraryState $activeChallenges;
    public final BookGlobalProgress $availableTags;
    public final fn.n_2 $filterEventQueueDao;
    public final int $flag1;
    public final int $flag2;
    public final int $flag3;
    public final fn.k_2 $itemClickCallback;
    public final fn.k_2 $itemLongClickCallback;
    public final fn.k_2 $itemSelectionCallback;
    public final List $libraryEntries;
    public final fn.a_2 $libraryGridState;
    public final fn.k_2 $mimimumCardWidth;
    public final fn.k_2 $onClearFilterClick;
    public final int $split;

    /**
     * The fields are declared in a different order from these parameters, but invoke passes them
     * in exactly this parameter order. Five are fn.k_2 and four are int, so a misordered edit
     * would compile yet hand a callback or flag to the wrong slot.
     */
    public LibraryItemsLambda(BookGlobalProgress bookGlobalProgress, fn.k_2 unaryFunction, fn.k_2 unaryFunction2, UserLibraryState userLibraryState, List list, fn.a_2 nullaryFunction, fn.n_2 binaryFunction, fn.k_2 unaryFunction3, int i, fn.k_2 unaryFunction4, fn.k_2 unaryFunction5, int i2, int i3, int i4) {
        this.$availableTags = bookGlobalProgress;
        this.$itemClickCallback = unaryFunction;
        this.$itemSelectionCallback = unaryFunction2;
        this.$activeChallenges = userLibraryState;
        this.$libraryEntries = list;
        this.$libraryGridState = nullaryFunction;
        this.$filterEventQueueDao = binaryFunction;
        this.$mimimumCardWidth = unaryFunction3;
        this.$split = i;
        this.$itemLongClickCallback = unaryFunction4;
        this.$onClearFilterClick = unaryFunction5;
        this.$flag1 = i2;
        this.$flag2 = i3;
        this.$flag3 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer but not unboxed. Only a non-Integer value fails
        // here, with ClassCastException, while a null is passed through to libraryViewRecompose.
        return LibraryViewKt.libraryViewRecompose(this.$availableTags, this.$itemClickCallback, this.$itemSelectionCallback, this.$activeChallenges, this.$libraryEntries, this.$libraryGridState, this.$filterEventQueueDao, this.$mimimumCardWidth, this.$split, this.$itemLongClickCallback, this.$onClearFilterClick, this.$flag1, this.$flag2, this.$flag3, (n0.n_2) obj, (Integer) obj2);
    }
}
