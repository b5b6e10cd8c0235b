/*
 * Continuation for a suspending emit on TransformCollector: invokeSuspend keeps the resumed
 * result, sets label's sign bit and calls emit once more with a null value and this object.
 */
package app.track;

import app.transform2.TransformCollector;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class CollectSecondContinuation extends ContinuationImpl {
    public final TransformCollector collector;
    public Object result;
    public int label;
    public CollectSecondContinuation(TransformCollector collector, Continuation continuation) {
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
