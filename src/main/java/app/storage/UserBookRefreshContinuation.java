/*
 * Resumes UserBookWalDao.refreshUserBook after a suspension by calling it again with itself as the
 * continuation.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for UserBookWalDao.refreshUserBook.
 */
public final class UserBookRefreshContinuation extends ContinuationImpl {

    public final UserBookWalDao outer;

    public UserBookRefreshContinuation(UserBookWalDao outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    public Object result;
    public int labelBits;
    public UserBookWalDao dao;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of labelBits, then re-enters with null for both other arguments;
        // result holds the resumed value.
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.refreshUserBook(null, null, this);
    }
}
