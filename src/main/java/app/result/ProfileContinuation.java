/*
 * Holds the suspended state of SignUpUseCase.process, saving the use case, a BinaryFunction and an
 * ApiClient across suspensions. invokeSuspend re-enters process with this object last.
 */
package app.result;

import app.functional.BinaryFunction;
import app.http.ApiClient;
import vm.Continuation;
import xm.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public SignUpUseCase L$0;
    public BinaryFunction L$1;
    public ApiClient L$2;
    public Object result;
    public int label;
    public final SignUpUseCase this$0;

    public ProfileContinuation(SignUpUseCase signUpUseCase, Continuation continuation) {
        this.this$0 = signUpUseCase;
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
