/*
 * Carries the resume state for QueryState.emit. invokeSuspend saves the resumed value, sets bit
 * 0x80000000 (Integer.MIN_VALUE) on label and calls emit again with null and itself.
 */
package playback;

import app.ui.QueryState;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final QueryState collector;

    public FlowEmitContinuation(QueryState collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
