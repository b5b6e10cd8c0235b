/*
 * Holds the suspended state of SuspendCaseLambda.process, saving a BinaryFunction and an ApiClient
 * across suspensions. invokeSuspend re-enters process with this object as the last argument.
 */
package app.result;

import app.functional.BinaryFunction;
import app.http.ApiClient;
import app.library.SuspendCaseLambda;
import vm.Continuation;
import xm.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public BinaryFunction L$0;
    public ApiClient L$1;
    public Object result;
    public int label;
    public final SuspendCaseLambda this$0;

    public SyncContinuation(SuspendCaseLambda suspendCaseLambda, Continuation continuation) {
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
