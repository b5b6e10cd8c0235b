/*
 * Stores a selected flag and a long, and on invoke hands both to GridItemKt.drawItemHighlight with
 * the incoming value cast to e_2.
 */
package com.dorvevia.ui.components.core.grid;

import app.functional.k_2;

import h1.e_2;

public final class GridItemSelectionFunction1 implements k_2 {
    public final boolean selected;
    public final long rawValue;

    /**
     * The constructor takes rawValue first, the reverse of the order the target function receives
     * them.
     */
    public GridItemSelectionFunction1(long rawValue, boolean selected) {
        this.selected = selected;
        this.rawValue = rawValue;
    }

    @Override
    public final Object invoke(Object value) {
        return GridItemKt.drawItemHighlight(selected, rawValue, (e_2) value);
    }
}
