/*
 * Holds one List and, when given an a0_2, passes both to one of two BrowsViewKt item builders
 * chosen by $classId. Id 0 selects the browse root items, and any other value selects the loading
 * scrollable row items.
 */
package com.dorvevia.ui.screens;

import java.util.List;

import y.a0_2;

public final class ListArgLambda implements fn.k_2 {
    public final int $classId;
    public final List $items;

    public ListArgLambda(int i, List list) {
        this.$classId = i;
        this.$items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$classId;
        List list = this.$items;
        a0_2 lazyScope = (a0_2) obj;
        switch (i) {
            case 0:
                return BrowsViewKt.invokeBrowseViewRootItems(list, lazyScope);
            default:
                return BrowsViewKt.invokeLoadingScrollableRowItems(list, lazyScope);
        }
    }
}
