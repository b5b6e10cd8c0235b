/*
 * Holds the suspended state of SuspendCaseLambda.process between resumptions. invokeSuspend
 * re-enters process with this object as its last argument and null for the rest.
 */
package app.result;

import app.functional.BinaryFunction;
import app.library.SuspendCaseLambda;
import vm.Continuation;
import xm.ContinuationImpl;

public final class DownloadContinuation extends ContinuationImpl {
    /**
     * The one primitive slot: it keeps a long across a suspension, apart from the three object
     * slots.
     */
    public long J$0;
    public BinaryFunction L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final SuspendCaseLambda this$0;

    public DownloadContinuation(SuspendCaseLambda suspendCaseLambda, Continuation continuation) {
        this.this$0 = suspendCaseLambda;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step number in the low 31 bits; label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, null, null, null, null, null, this);
    }
}
