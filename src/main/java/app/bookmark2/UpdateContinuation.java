/*
 * Suspended state of BookmarkRepository.updateBookmarkNote. It saves the repository in L$0 and a
 * Bookmark in L$1 so they outlive the suspension with the resumed value and label.
 */
package app.bookmark2;

import bookmarks.Bookmark;
import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class UpdateContinuation extends ContinuationImpl {
    public BookmarkRepository L$0;
    public Bookmark L$1;
    public Object result;
    public final BookmarkRepository bookmarkRepository;
    public int label;

    public UpdateContinuation(BookmarkRepository bookmarkRepository, Continuation continuation) {
        super(continuation);
        this.bookmarkRepository = bookmarkRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on the label, then updateBookmarkNote is re-entered with two null
        // arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return bookmarkRepository.updateBookmarkNote(null, null, this);
    }
}
