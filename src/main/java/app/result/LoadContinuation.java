/*
 * Holds the suspended state of SuspendCaseLambda.process, saving only a BinaryFunction across
 * suspensions. invokeSuspend re-enters process with this object as the last argument.
 */
package app.result;

import app.functional.BinaryFunction;
import app.library.SuspendCaseLambda;
import vm.Continuation;
import xm.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public BinaryFunction L$0;
    public Object result;
    public int label;
    public final SuspendCaseLambda this$0;

    public LoadContinuation(SuspendCaseLambda suspendCaseLambda, Continuation continuation) {
        this.this$0 = suspendCaseLambda;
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
