/*
 * Captures only an id and routes a one-argument call to one of eleven static functions, casting
 * the argument to the type that function takes. Ids 0 to 9 are explicit, and every other value
 * reaches SearchViewKt.onSearchResultClick. No other state is held, so two instances with the same
 * id behave identically.
 */
package com.dorvevia.ui.screens;

import com.dorvevia.ui.components.dialog.SelectableOption;

import app.audiobook.BookInfo2;
import app.audiobook.LibraryBook;
import app.library.state.FilterEvent;

import app.input.b0_2;

public final class PreviewLambda implements fn.k_2 {
    public final int $classId;

    public PreviewLambda(int i) {
        this.$classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$classId) {
            case 0:
                return ComposableSingletons$SearchViewKt$1.onSearchTextChanged((b0_2) obj);
            // Ids 1 to 3 and 4 to 6 are parallel triples: book click, book long click and index
            // change. The first triple comes from the dark preview holder and the second from the
            // regular preview holder.
            case 1:
                return LibraryViewKt$LibraryViewDarkPreview$1.ignoreBookClick((LibraryBook) obj);
            case 2:
                return LibraryViewKt$LibraryViewDarkPreview$1.ignoreBookLongClick((LibraryBook) obj);
            case 3:
                return LibraryViewKt$LibraryViewDarkPreview$1.ignoreIndexChange((Integer) obj);
            case 4:
                return LibraryViewKt$LibraryViewPreview$1.ignoreBookClick((LibraryBook) obj);
            case 5:
                return LibraryViewKt$LibraryViewPreview$1.ignoreBookLongClick((LibraryBook) obj);
            case 6:
                return LibraryViewKt$LibraryViewPreview$1.ignoreIndexChange((Integer) obj);
            case 7:
                return LibraryFilterViewKt.ignoreOptionSelected((SelectableOption) obj);
            case 8:
                return LibraryViewKt.ignoreTabSelection((FilterEvent) obj);
            case 9:
                return LibraryViewKt.ignoreLibraryArg((LibraryBook) obj);
            default:
                return SearchViewKt.onSearchResultClick((BookInfo2) obj);
        }
    }
}
