/*
 * Resumes UserBookWalDao.upsertUserBook after a suspension by calling it again with itself as the
 * continuation.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for UserBookWalDao.upsertUserBook.
 */
public final class BookSuspendContinuation extends ContinuationImpl {

    public final UserBookWalDao outer;

    public Object result;
    public int labelBits;
    public UserBookWalDao dao;

    public BookSuspendContinuation(UserBookWalDao outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of labelBits before re-entry; the other arguments go in as null, null
        // and false, while result keeps the resumed value.
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.upsertUserBook(null, null, false, this);
    }
}
