/*
 * Carries the resume state for QueryState.emit. invokeSuspend saves the resumed value, sets the
 * sign bit of label, and calls emit again with a null value and this object.
 */
package app.jobs;

import app.ui.QueryState;

public final class BookmarkEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final QueryState collector;

    public BookmarkEmitContinuation(QueryState collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
