/*
 * Wraps one captured no-argument callback so that invoking this object runs one of six static
 * functions with it, chosen by $classId. The callback stored as $onBack is passed to every target,
 * not only the back action for id 0. Ids 1 to 3 go to BrowsViewKt, while 4 and any other value go
 * to LibraryFilterViewKt.
 */
package com.dorvevia.ui.screens;

public final class StateLambda implements fn.a_2 {
    public final int $classId;
    public final fn.a_2 $onBack;

    public StateLambda(int i, fn.a_2 nullaryFunction) {
        this.$classId = i;
        this.$onBack = nullaryFunction;
    }

    @Override
    public final Object invoke() {
        switch (this.$classId) {
            case 0:
                return SearchViewKt$SearchViewSearchBarActive$2.invokeOnBack(this.$onBack);
            case 1:
                return BrowsViewKt.invokeGenreRowClick(this.$onBack);
            case 2:
                return BrowsViewKt.invokeFeaturedRowHeaderClick(this.$onBack);
            case 3:
                return BrowsViewKt.invokeBrowseGridLoadMore(this.$onBack);
            case 4:
                return LibraryFilterViewKt.invokeActionCallback(this.$onBack);
            default:
                return LibraryFilterViewKt.invokeRowClick(this.$onBack);
        }
    }
}
