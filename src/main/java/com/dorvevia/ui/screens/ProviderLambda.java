/*
 * Implements Kotlin's no-argument Function0 and returns the result of one of four static calls
 * chosen by $classId, with 3 and any other value falling to LibraryViewKt.emptyAction. Nothing
 * besides the id is captured.
 */
package com.dorvevia.ui.screens;

public final class ProviderLambda implements kotlin.jvm.functions.Function0 {
    public final int $classId;

    public ProviderLambda(int i) {
        this.$classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$classId) {
            case 0:
                return ComposableSingletons$SearchViewKt$1.logSearch();
            case 1:
                return BrowsViewKt.createSelectedTabState();
            case 2:
                return LibraryFilterViewKt.returnUnitDefault();
            default:
                return LibraryViewKt.emptyAction();
        }
    }
}
