/*
 * Holds the suspended state of a SecondProjectionDao.setActiveBook call. When resumed, it saves
 * the result, flags label, and re-enters the method with itself.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondProjectionDaoWContinuation extends ContinuationImpl {
    public final SecondProjectionDao owner;
    public int label;
    public Object result;
    public SecondProjectionDao tempDao;

    public SecondProjectionDaoWContinuation(SecondProjectionDao secondProjectionDao, Continuation continuation) {
        super(continuation);
        this.owner = secondProjectionDao;
    }

    @Override
    public Object invokeSuspend(Object arg) {
        this.result = arg;
        // The sign bit marks a resumption; the two nulls only fill the signature.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setActiveBook(null, null, this);
    }
}
