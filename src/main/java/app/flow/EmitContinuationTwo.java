/*
 * Second saved frame for TransformCollector.emit. On resumption it records the incoming result and
 * calls emit again, passing itself as the continuation.
 */
package app.flow;

import app.transform2.TransformCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationTwo
extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformCollector owner;

    public EmitContinuationTwo(TransformCollector transformCollector, Continuation continuation) {
        this.owner = transformCollector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit in label flags a resumption, so emit continues from this frame rather than
        // allocating another.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, (Continuation)this);
    }
}
