/*
 * Holds the suspended state of SetSyncEnabledUseCase.process. The saved slots keep a
 * BinaryFunction, an ApiClient and a Session across suspensions, and invokeSuspend re-enters
 * process with this object last.
 */
package app.result;

import app.functional.BinaryFunction;
import app.http.ApiClient;
import app.session.Session;
import vm.Continuation;
import xm.ContinuationImpl;

public final class ImportContinuation extends ContinuationImpl {
    public BinaryFunction L$0;
    public ApiClient L$1;
    public Session L$2;
    public Object result;
    public int label;
    public final SetSyncEnabledUseCase this$0;

    public ImportContinuation(SetSyncEnabledUseCase setSyncEnabledUseCase, Continuation continuation) {
        this.this$0 = setSyncEnabledUseCase;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step number in the low 31 bits; label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        // Every other argument is null, so only this object carries state into the call.
        return this.this$0.process(null, null, null, null, null, null, this);
    }
}
