/*
 * Holds the suspended state of DefaultLoginUseCase.process, saving the use case and a
 * BinaryFunction across suspensions. invokeSuspend re-enters process with this object last.
 */
package app.result;

import app.functional.BinaryFunction;
import vm.Continuation;
import xm.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
    public DefaultLoginUseCase L$0;
    public BinaryFunction L$1;
    public Object result;
    public int label;
    public final DefaultLoginUseCase this$0;

    public ResetContinuation(DefaultLoginUseCase defaultLoginUseCase, Continuation continuation) {
        this.this$0 = defaultLoginUseCase;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the step number in the low 31 bits; label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, null, null, null, null, null, this);
    }
}
