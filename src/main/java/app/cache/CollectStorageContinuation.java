/*
 * Resume state for QueryState.emit: invokeSuspend saves the resumed value, sets the top bit of
 * label and calls emit again with a null value and this object as the continuation.
 */
package app.cache;

import app.ui.QueryState;

public final class CollectStorageContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final QueryState owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

    public CollectStorageContinuation(QueryState queryState, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = queryState;
    }
}
