/*
 * Captures the library item list, a LoadStatus, a BookGlobalProgress and four callbacks. When
 * invoked with a d0_2, it forwards all of them to LibraryViewKt.populateLibraryGrid. There is no
 * $classId switch, so every invocation calls that one function.
 */
package com.dorvevia.ui.screens;

import java.util.List;

import app.library.state.LoadStatus;

import playback.BookGlobalProgress;

import z.d0_2;

public final class LibraryContentLambda implements fn.k_2 {
    public final LoadStatus $availableGenres;
    public final BookGlobalProgress $configurationChanged;
    public final fn.k_2 $itemClick;
    public final fn.k_2 $itemLongClick;
    public final fn.k_2 $itemSelectionCallback;
    public final fn.n_2 $libraryItemModels;
    public final List $libraryItems;

    /**
     * Fields are assigned in parameter order, and invoke passes them back in that same order.
     * Three of them are fn.k_2, so reordering either the parameters or the call arguments would
     * still compile but would silently swap click, long-click and selection callbacks.
     */
    public LibraryContentLambda(List list, LoadStatus loadStatus, BookGlobalProgress bookGlobalProgress, fn.k_2 unaryFunction, fn.k_2 unaryFunction2, fn.k_2 unaryFunction3, fn.n_2 binaryFunction) {
        this.$libraryItems = list;
        this.$availableGenres = loadStatus;
        this.$configurationChanged = bookGlobalProgress;
        this.$itemClick = unaryFunction;
        this.$itemLongClick = unaryFunction2;
        this.$itemSelectionCallback = unaryFunction3;
        this.$libraryItemModels = binaryFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        return LibraryViewKt.populateLibraryGrid(this.$libraryItems, this.$availableGenres, this.$configurationChanged, this.$itemClick, this.$itemLongClick, this.$itemSelectionCallback, this.$libraryItemModels, (d0_2) obj);
    }
}
