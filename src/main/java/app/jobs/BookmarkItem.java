package app.jobs;

import app.selection.SelectableItem;

/**
 * BookmarkItem wraps a BookmarkViewProjection with a selectable state for multi-select mode.
 */
public final class BookmarkItem extends SelectableItem<BookmarkViewProjection> {
    /**
     * All three arguments are passed to SelectableItem unchanged.
     */
    public BookmarkItem(Object item, boolean selected, kotlin.jvm.functions.Function1 onSelectionChanged) {
        super((BookmarkViewProjection) item, selected, onSelectionChanged);
    }
}
