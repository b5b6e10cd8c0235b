/*
 * A continuation for TransformCollector.emit with the same fields and steps as
 * EmitStateContinuation. Resuming stores the value and calls emit with a null first argument.
 */
package app.download.sync;

import app.transform2.TransformCollector;
import vm.Continuation;
import xm.ContinuationImpl;

public final class StreamEmitContinuation extends ContinuationImpl {
    public final TransformCollector collector;
    public Object result;
    public int label;

    public StreamEmitContinuation(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 3 becomes -2147483645, with the step kept in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
