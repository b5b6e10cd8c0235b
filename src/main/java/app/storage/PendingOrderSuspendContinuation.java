/*
 * Resumes UserDataDao.deletePendingOrder after a suspension by calling it again with itself as the
 * continuation.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for UserDataDao.deletePendingOrder.
 */
public final class PendingOrderSuspendContinuation extends ContinuationImpl {

    public final UserDataDao outer;

    public Object result;
    public int labelBits;
    public UserDataDao dao;

    public PendingOrderSuspendContinuation(UserDataDao outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of labelBits, then re-enters with a null first argument; result keeps
        // the resumed value.
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.deletePendingOrder(null, this);
    }
}
