/*
 * Holds the suspended state of a ProjectionDao.updateBookMetadata call. When resumed, it saves the
 * result, flags label, and re-enters the method with itself as the continuation.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectionDaoXContinuation extends ContinuationImpl {
    public final ProjectionDao owner;
    public int label;
    public Object result;
    public ProjectionDao tempDao;

    public ProjectionDaoXContinuation(ProjectionDao projectionDao, Continuation continuation) {
        super(continuation);
        this.owner = projectionDao;
    }

    @Override
    public Object invokeSuspend(Object arg) {
        this.result = arg;
        // The sign bit marks a resumption; the null and false arguments only fill the signature.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateBookMetadata(null, null, null, false, null, null, null, null, this);
    }
}
