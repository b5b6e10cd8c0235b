/*
 * Binds a k_2 callback to one BookInfo2 item so that a no-argument invoke calls one of two
 * GridItemKt handlers with that pair.
 */
package com.dorvevia.ui.components.core.grid;

import app.audiobook.BookInfo2;

import app.functional.a_2;
import app.functional.k_2;

public final class GridItemThunk implements a_2 {
    public final int selector;
    public final k_2 callback;
    public final BookInfo2 item;

    public GridItemThunk(k_2 callback, BookInfo2 item, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls onItemClick, and any other selector calls onItemLongClick.
        switch (selector) {
            case 0: return GridItemKt.onItemClick(callback, item);
            default: return GridItemKt.onItemLongClick(callback, item);
        }
    }
}
