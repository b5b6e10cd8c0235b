/*
 * Holds the suspended state of a ProjectionDao.insertBook call. When resumed, it stores the result
 * and sets the sign bit of label. It then calls insertBook again with itself as the continuation.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectionDaoUContinuation extends ContinuationImpl {
    public final ProjectionDao owner;
    public int label;
    public Object result;
    public ProjectionDao tempDao;

    public ProjectionDaoUContinuation(ProjectionDao projectionDao, Continuation continuation) {
        super(continuation);
        this.owner = projectionDao;
    }

    @Override
    public Object invokeSuspend(Object arg) {
        this.result = arg;
        // The sign bit marks a resumption; the null, false and zero arguments only fill the
        // signature, and the state lives in this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.insertBook(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, 0.0d, null, null, null, false, null, 0.0f, null, null, null, null, null, this);
    }
}
