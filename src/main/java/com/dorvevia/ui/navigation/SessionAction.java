/*
 * Sends a single argument, plus the captured r_2 session, to a browse block opener or to one of
 * two book detail openers chosen by kind.
 */
package com.dorvevia.ui.navigation;

import app.audiobook.BookInfo2;
import app.functional.k_2;
import app.model.BlockContent;
import n4.r_2;

/**
 * Single-argument navigation callbacks on a captured navigation controller, chosen by {@code kind}.
 */
public final class SessionAction implements k_2 {
    public final r_2 session;
    public final int kind;

    public SessionAction(r_2 session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public Object invoke(Object value) {
        int k = kind;
        r_2 s = session;
        // Kind 0 expects a BlockContent. Kind 1 opens details from the category grid, and every
        // other kind, 2 included, opens them from search; both of these expect a BookInfo2.
        if (k == 0) {
            return AppNavigationKt$addBrowse$1.openBlockContent(s, (BlockContent) value);
        }
        if (k != 1) {
            return AppNavigationKt$addSearch$1.openBookDetails(s, (BookInfo2) value);
        }

        return AppNavigationKt$addBrowseCategoryGridView$3.openBookDetails(s, (BookInfo2) value);
    }
}
