package app.billing;

import app.transform2.TransformCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for the collector's emit. It only records the result and the label.
 */
public final class BookListCollector extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformCollector collector;

    public BookListCollector(TransformCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume of this frame. The low bits keep the label.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
