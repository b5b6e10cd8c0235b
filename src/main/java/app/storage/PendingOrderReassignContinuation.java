/*
 * Resumes UserDataDao.reassignPendingOrders after a suspension by calling it again with itself as
 * the continuation.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for UserDataDao.reassignPendingOrders.
 */
public final class PendingOrderReassignContinuation extends ContinuationImpl {

    public final UserDataDao outer;

    public Object result;
    public int labelBits;
    public UserDataDao dao;

    public PendingOrderReassignContinuation(UserDataDao outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of labelBits, then re-enters with null for both other arguments;
        // result holds the value the suspension resumed with.
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.reassignPendingOrders(null, null, this);
    }
}
