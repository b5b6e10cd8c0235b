/*
 * Holds the suspended state of SuspendCaseLambda.process using a single untyped slot.
 * invokeSuspend re-enters process with this object last and null for the other arguments.
 */
package app.result;

import app.library.SuspendCaseLambda;
import vm.Continuation;
import xm.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final SuspendCaseLambda this$0;

    public SaveContinuation(SuspendCaseLambda suspendCaseLambda, Continuation continuation) {
        this.this$0 = suspendCaseLambda;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set, with the step number kept in the low 31 bits, so 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, null, null, null, null, null, this);
    }
}
