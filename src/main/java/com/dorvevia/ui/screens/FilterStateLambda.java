/*
 * Wraps one of four LibraryFilterViewKt operations as a no-argument call, each applied to the same
 * captured f1_2 in $filter, with $classId picking the operation.
 */
package com.dorvevia.ui.screens;

import n0.f1_2;

public final class FilterStateLambda implements fn.a_2 {
    public final int $classId;
    public final f1_2 $filter;

    public FilterStateLambda(f1_2 state, int i) {
        this.$classId = i;
        this.$filter = state;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 2 are explicit; 3 and any other value reach openRuntimeFilterDialog through the
        // default branch.
        switch (this.$classId) {
            case 0:
                return LibraryFilterViewKt.resetRuntimeFilterFlag(this.$filter);
            case 1:
                return LibraryFilterViewKt.hideRuntimeFilterDialog(this.$filter);
            case 2:
                return LibraryFilterViewKt.showListFilterDialog(this.$filter);
            default:
                return LibraryFilterViewKt.openRuntimeFilterDialog(this.$filter);
        }
    }
}
