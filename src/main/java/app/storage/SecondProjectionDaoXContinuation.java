/*
 * Holds the suspended state of a SecondProjectionDao.updateUserSettings call. When resumed, it
 * saves the result, flags label, and re-enters the method with itself.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondProjectionDaoXContinuation extends ContinuationImpl {
    public final SecondProjectionDao owner;
    public int label;
    public Object result;
    public SecondProjectionDao tempDao;

    public SecondProjectionDaoXContinuation(SecondProjectionDao secondProjectionDao, Continuation continuation) {
        super(continuation);
        this.owner = secondProjectionDao;
    }

    @Override
    public Object invokeSuspend(Object arg) {
        this.result = arg;
        // The sign bit marks a resumption; the zero, false and null arguments only fill the
        // eleven-parameter signature.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateUserSettings(0L, 0.0f, false, false, false, null, false, false, false, false, null, this);
    }
}
