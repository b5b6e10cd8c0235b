/*
 * Suspended state of BookmarkRepository.fetchBookmarks. It keeps the repository in L$0, two
 * collections in L$1 and L$3 and an iterator in L$2, so a loop over the source can resume after
 * each suspension.
 */
package app.bookmark2;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import java.util.Collection;
import java.util.Iterator;

public final class SaveAllContinuation extends ContinuationImpl {
    public BookmarkRepository L$0;
    public Collection L$1;
    public Iterator L$2;
    public Collection L$3;
    public Object result;
    public final BookmarkRepository bookmarkRepository;
    public int label;

    public SaveAllContinuation(BookmarkRepository bookmarkRepository, Continuation continuation) {
        super(continuation);
        this.bookmarkRepository = bookmarkRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The label's sign bit is set, then fetchBookmarks is called again with null arguments and
        // this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return bookmarkRepository.fetchBookmarks(null, null, this);
    }
}
