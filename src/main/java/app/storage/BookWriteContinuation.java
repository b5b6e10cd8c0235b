/*
 * Resumes BookmarkDao.upsertBookmark after a suspension, calling it again with itself as the
 * continuation.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for BookmarkDao.upsertBookmark.
 */
public final class BookWriteContinuation extends ContinuationImpl {

    public final BookmarkDao outer;

    public BookWriteContinuation(BookmarkDao outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    public Object result;
    public int label;
    public BookmarkDao dao;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters with null for the object arguments and 0L for
        // the long one; result holds the resumed value.
        this.label |= Integer.MIN_VALUE;
        return this.outer.upsertBookmark(null, null, null, null,
                0L, null, null, this);
    }
}
