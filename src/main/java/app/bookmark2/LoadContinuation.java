/*
 * Suspended state of BookmarkRepository.hasBookmarks, which is the value it was resumed with plus
 * a label.
 */
package app.bookmark2;

import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public final BookmarkRepository bookmarkRepository;
    public int label;

    public LoadContinuation(BookmarkRepository bookmarkRepository, Continuation continuation) {
        super(continuation);
        this.bookmarkRepository = bookmarkRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's sign bit and calls hasBookmarks again. Its first argument is null, and
        // this object is passed as the continuation.
        this.label |= Integer.MIN_VALUE;
        return bookmarkRepository.hasBookmarks(null, this);
    }
}
