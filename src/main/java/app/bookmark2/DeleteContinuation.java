/*
 * Holds the suspended state of a BookmarkRepository.mapRow call, including the command it works
 * on, the value it was resumed with and a label.
 */
package app.bookmark2;

import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class DeleteContinuation extends ContinuationImpl {
    public DeleteBookmarkCommand command;
    public Object result;
    public final BookmarkRepository bookmarkRepository;
    public int label;

    public DeleteContinuation(BookmarkRepository bookmarkRepository, Continuation continuation) {
        super(continuation);
        this.bookmarkRepository = bookmarkRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's sign bit before re-entering mapRow with this object as its
        // continuation. The first argument is null, so mapRow takes what it needs from these
        // fields.
        this.label |= Integer.MIN_VALUE;
        return bookmarkRepository.mapRow(null, this);
    }
}
