/*
 * Suspended state of BookmarkRepository.hasProduct, kept as the resumed value and a label.
 */
package app.bookmark2;

import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class RemoveContinuation extends ContinuationImpl {
    public Object result;
    public final BookmarkRepository bookmarkRepository;
    public int label;

    public RemoveContinuation(BookmarkRepository bookmarkRepository, Continuation continuation) {
        super(continuation);
        this.bookmarkRepository = bookmarkRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The label gets its sign bit set, and hasProduct is called again with two null arguments
        // and this object.
        this.label |= Integer.MIN_VALUE;
        return bookmarkRepository.hasProduct(null, null, this);
    }
}
