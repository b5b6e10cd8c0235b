/*
 * Maps a one-argument call to one of six handlers, fixed by kind; the object holds no other state.
 */
package com.dorvevia.ui.components;

import app.functional.UnaryFunction;

import drawing.DrawScope;

import testing.TestTagScope;

public final class SingleArgDispatcher implements UnaryFunction {
    // Selects which call invoke() makes.
    public final int kind;

    public SingleArgDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return ComposableSingletons$SortListViewKt$1.onSortOptionSelected((LibrarySortOption) argument);
            case 1:
                return HeaderCoverImageKt.applyPlaySampleTestTag((TestTagScope) argument);
            case 2:
                return HeaderCoverImageKt.drawPlaySampleIcon((DrawScope) argument);
            case 3:
                return HeaderCoverImageKt.applyInfoButtonTestTag((TestTagScope) argument);
            case 4:
                return SeriesListKt.ignoreUserSeriesText((String) argument);
            default:
                return SeriesListKt.ignoreSeriesListText((String) argument);
        }
    }
}
