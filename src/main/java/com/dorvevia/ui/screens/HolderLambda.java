/*
 * Binds one captured object to a one-argument call and routes it, by $classId, to one of three
 * targets: the browse tab index setter, the list filter dismissal, or the library items list
 * builder.
 */
package com.dorvevia.ui.screens;

import com.dorvevia.ui.components.dialog.SelectableOption;

import app.library.state.FilterEvent;

import n0.f1_2;

import y.a0_2;

public final class HolderLambda implements fn.k_2 {
    public final int $classId;
    /**
     * Typed Object because its expected type depends on $classId: f1_2 for ids 0 and 1, and
     * FilterEvent for any other value. A mismatch throws ClassCastException only when invoke runs,
     * not at construction.
     */
    public final Object $holder;

    public HolderLambda(int i, Object obj) {
        this.$classId = i;
        this.$holder = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$classId) {
            case 0:
                return BrowsViewKt.setBrowseViewRootTabIndex((f1_2) this.$holder, (Integer) obj);
            case 1:
                return LibraryFilterViewKt.dismissListFilterDialog((f1_2) this.$holder, (SelectableOption) obj);
            default:
                return LibraryViewKt$LibraryItemsView$1.lazyColumnContent((FilterEvent) this.$holder, (a0_2) obj);
        }
    }
}
