package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for UserBookWalDao.deleteUserBookWal.
 */
public final class UserBookSuspendContinuation extends ContinuationImpl {

    public final UserBookWalDao outer;

    public Object result;
    public int labelBits;
    public UserBookWalDao dao;

    public UserBookSuspendContinuation(UserBookWalDao outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit in labelBits marks this as a resumed call. deleteUserBookWal then reads its
        // state from this object, ignoring the null argument.
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.deleteUserBookWal(null, this);
    }
}
