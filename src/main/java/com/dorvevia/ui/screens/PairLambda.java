/*
 * Captures only an id and maps a two-argument call to LibraryFilterViewKt.ignoreTimeRangeChange
 * when it is 0, or to LibraryViewKt.ignoreMenuItemClick otherwise. Both arguments are cast to the
 * chosen function's parameter types.
 */
package com.dorvevia.ui.screens;

import com.dorvevia.ui.utils.MenuItem;

import app.audiobook.LibraryBookWithUserBook;
import app.playback2.PlayTime;

public final class PairLambda implements fn.n_2 {
    public final int $classId;

    public PairLambda(int i) {
        this.$classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0:
                return LibraryFilterViewKt.ignoreTimeRangeChange((PlayTime) obj, (PlayTime) obj2);
            default:
                return LibraryViewKt.ignoreMenuItemClick((MenuItem) obj, (LibraryBookWithUserBook) obj2);
        }
    }
}
