/*
 * Captures one data value and four callbacks. When invoked with an a0_2, it forwards them to
 * either the browse view item builder or the bookmark list builder. Each constructor fixes
 * $classId, so the overload chosen decides the target. invoke then casts the stored callbacks back
 * to the types that constructor accepted.
 */
package com.dorvevia.ui.screens;

import com.dorvevia.ui.screens.book.bookmark.BookmarkListViewKt;

import java.util.List;

import app.model.Tab;

import y.a0_2;

public final class LibraryCallbackLambda implements fn.k_2 {
    public final int $classId;
    /**
     * Holds a Tab when $classId is 0 and a List when it is 1.
     */
    public final Object $data;
    public final rm.d_2 $onConfirm;
    public final rm.d_2 $onDismiss;
    public final fn.k_2 $onItemClick;
    public final rm.d_2 $onSelect;

    /**
     * Sets $classId to 0. The three two-argument callbacks are stored in $onSelect, $onDismiss and
     * $onConfirm in that order, and they reach invokeNewBrowseViewItems in the same order after
     * the Tab.
     */
    public LibraryCallbackLambda(Tab tab, fn.n_2 binaryFunction, fn.n_2 binaryFunction2, fn.n_2 binaryFunction3, fn.k_2 unaryFunction) {
        this.$classId = 0;
        this.$data = tab;
        this.$onItemClick = unaryFunction;
        this.$onSelect = binaryFunction;
        this.$onDismiss = binaryFunction2;
        this.$onConfirm = binaryFunction3;
    }

    public LibraryCallbackLambda(List list, fn.k_2 unaryFunction, fn.k_2 unaryFunction2, fn.k_2 unaryFunction3, fn.k_2 unaryFunction4) {
        this.$classId = 1;
        this.$data = list;
        this.$onItemClick = unaryFunction;
        this.$onSelect = unaryFunction2;
        this.$onDismiss = unaryFunction3;
        this.$onConfirm = unaryFunction4;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$classId;
        rm.d_2 slot = this.$onDismiss;
        rm.d_2 slot2 = this.$onConfirm;
        Object obj2 = this.$data;
        rm.d_2 slot3 = this.$onSelect;
        // Only ids 0 and 1 are ever assigned, so the default branch serves the List constructor.
        switch (i) {
            case 0:
                return BrowsViewKt.invokeNewBrowseViewItems((Tab) obj2, (fn.n_2) slot3, (fn.n_2) slot, (fn.n_2) slot2, this.$onItemClick, (a0_2) obj);
            default:
                return BookmarkListViewKt.populateBookmarkList((List) obj2, this.$onItemClick, (fn.k_2) slot3, (fn.k_2) slot, (fn.k_2) slot2, (a0_2) obj);
        }
    }
}
