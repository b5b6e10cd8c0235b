package app.presenter;

import app.locking.StateHolder;

/**
 * What the book screens call on BookActionsViewModel, which implements it.
 */
public interface BookActions extends StateHolder {
    kotlinx.coroutines.flow.StateFlow<Integer> getDownloadProgress();

    void downloadBook(app.book.BookProductId bookProductId);

    void removeDownload(app.book.BookProductId bookProductId);
}
