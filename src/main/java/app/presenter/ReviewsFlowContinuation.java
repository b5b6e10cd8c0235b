/*
 * Keeps the resumption state for a suspending TransformCollector.emit call. When resumed, it
 * stores the result, marks label and re-enters emit with itself.
 */
package app.presenter;

import app.transform2.TransformCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReviewsFlowContinuation extends ContinuationImpl {
    public int label;

    public Object result;
    public final TransformCollector collector;

    public ReviewsFlowContinuation(TransformCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // A null value is passed here, so emit has to resume from label and this object rather
        // than from a new value.
        return this.collector.emit(null, this);
    }
}
