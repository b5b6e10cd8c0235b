/*
 * Carries the resumed result and step label for SignUpUseCase.validateInputs and saves nothing
 * else. invokeSuspend re-enters that method with itself first and null second.
 */
package app.result;

import vm.Continuation;
import xm.ContinuationImpl;

public final class ProfileFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SignUpUseCase this$0;

    public ProfileFetchContinuation(SignUpUseCase signUpUseCase, Continuation continuation) {
        this.this$0 = signUpUseCase;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set, with the step number kept in the low 31 bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.validateInputs(this, null);
    }
}
