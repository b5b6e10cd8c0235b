/*
 * Suspended state of BookmarkRepository.deleteBookmark. L$0 saves a repository and L$1 saves a
 * Bookmark, so both survive the suspension with the resumed value and label.
 */
package app.bookmark2;

import bookmarks.Bookmark;
import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class ReplaceContinuation extends ContinuationImpl {
    public BookmarkRepository L$0;
    public Bookmark L$1;
    public Object result;
    public final BookmarkRepository bookmarkRepository;
    public int label;

    public ReplaceContinuation(BookmarkRepository bookmarkRepository, Continuation continuation) {
        super(continuation);
        this.bookmarkRepository = bookmarkRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and re-enters deleteBookmark with a null argument and this object as
        // its continuation.
        this.label |= Integer.MIN_VALUE;
        return bookmarkRepository.deleteBookmark(null, this);
    }
}
