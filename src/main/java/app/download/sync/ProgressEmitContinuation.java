/*
 * Suspension state for MappingFlowCollector.emit. invokeSuspend keeps the resumed value and calls
 * emit again with null and this continuation.
 */
package app.download.sync;

import vm.Continuation;
import xm.ContinuationImpl;

public final class ProgressEmitContinuation extends ContinuationImpl {
    public final MappingFlowCollector collector;
    public Object result;
    public int label;

    public ProgressEmitContinuation(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 1 becomes -2147483647: bit 31 is set and the step is kept.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
