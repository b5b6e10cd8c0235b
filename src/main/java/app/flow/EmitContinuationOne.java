/*
 * Holds the suspended state of TransformCollector.emit so the call can resume. When invoked, it
 * stores the result and re-enters emit with itself as the continuation.
 */
package app.flow;

import app.transform2.TransformCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationOne
extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformCollector owner;

    public EmitContinuationOne(TransformCollector transformCollector, Continuation continuation) {
        this.owner = transformCollector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks this frame as resuming, so emit reuses it instead of
        // wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, (Continuation)this);
    }
}
