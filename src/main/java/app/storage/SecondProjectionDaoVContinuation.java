/*
 * Holds the suspended state of a SecondProjectionDao.logoutUser call. When resumed, it stores the
 * result, sets the sign bit of label, and calls logoutUser again with itself.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondProjectionDaoVContinuation extends ContinuationImpl {
    public final SecondProjectionDao owner;
    public int label;
    public Object result;
    public SecondProjectionDao tempDao;

    public SecondProjectionDaoVContinuation(SecondProjectionDao secondProjectionDao, Continuation continuation) {
        super(continuation);
        this.owner = secondProjectionDao;
    }

    @Override
    public Object invokeSuspend(Object arg) {
        this.result = arg;
        // The sign bit marks a resumption, so the call continues from the state kept in this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.logoutUser(this);
    }
}
