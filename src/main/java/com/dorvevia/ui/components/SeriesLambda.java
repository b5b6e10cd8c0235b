/*
 * Holds a list, a selection callback and two changed-bit ints, and on invoke hands them to one of
 * four list or tab composables chosen by a caller-supplied kind. Both constructors fill the same
 * fields, differ only in parameter order and let the caller pick kind.
 */
package com.dorvevia.ui.components;

import app.functional.BinaryFunction;
import app.functional.UnaryFunction;

import com.dorvevia.ui.screens.BrowsViewKt;

import java.util.List;

import androidx.compose.runtime.Composer;

public final class SeriesLambda implements BinaryFunction {
    // Selects which call invoke() makes.
    public final int kind;
    public final List items;
    public final int changedBits;
    public final UnaryFunction onSelect;
    public final int changedBits2;

    /**
     * The order (items, changedBits, onSelect, changedBits2, kind) matches the argument order of
     * every target.
     */
    public SeriesLambda(List items, int changedBits, UnaryFunction onSelect, int changedBits2, int kind) {
        this.kind = kind;
        this.items = items;
        this.changedBits = changedBits;
        this.onSelect = onSelect;
        this.changedBits2 = changedBits2;
    }

    /**
     * Same fields as the constructor above, with onSelect placed before changedBits.
     */
    public SeriesLambda(List items, UnaryFunction onSelect, int changedBits, int changedBits2, int kind) {
        this.kind = kind;
        this.items = items;
        this.onSelect = onSelect;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        // All branches pass the same four fields plus Composer and changed in one order. Kind 0
        // picks the user series list and kind 1 the series list, kind 2 picks the tab menu, and
        // any other value picks the custom tab row.
        switch (kind) {
            case 0: {
               List items = this.items;
               UnaryFunction onSelect = this.onSelect;
                return SeriesListKt.userSeriesListUpdate(items, changedBits, onSelect, changedBits2, (Composer) scope, (Integer) changed);
            }
            case 1: {
               List items = this.items;
               UnaryFunction onSelect = this.onSelect;
                return SeriesListKt.seriesListUpdate(items, changedBits, onSelect, changedBits2, (Composer) scope, (Integer) changed);
            }
            case 2:
                return TabMenuKt.invokeTabMenu(items, changedBits, onSelect, changedBits2, (Composer) scope, (Integer) changed);
            default: {
                return BrowsViewKt.invokeCustomTabRow(items, changedBits, onSelect, changedBits2, (Composer) scope, (Integer) changed);
            }
        }
    }
}
