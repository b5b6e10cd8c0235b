/*
 * Turns one captured object into a no-argument call. $classId decides both the target and the type
 * $arg is cast to: l3_2 for 0, fn.k_2 for 1 and m0_2 for any other value. A type mismatch surfaces
 * as ClassCastException only when invoke runs.
 */
package com.dorvevia.ui.screens;

import n0.l3_2;

import z.m0_2;

public final class ZeroArgLambda implements fn.a_2 {
    public final int $classId;
    public final Object $arg;

    public ZeroArgLambda(int i, Object obj) {
        this.$classId = i;
        this.$arg = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$classId) {
            case 0:
                return BrowsViewKt$OnBottomReached$1$1.readShouldLoadMore((l3_2) this.$arg);
            case 1:
                return SearchViewKt$SearchViewSearchBarActive$3.clearSearchText((fn.k_2) this.$arg);
            default:
                return BrowsViewKt.isBottomReached((m0_2) this.$arg);
        }
    }
}
