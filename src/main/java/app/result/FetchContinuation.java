/*
 * Carries the resumed result and step label for AccountSession.validateCredentials and saves no
 * other values. invokeSuspend re-enters that method with itself as the first argument and null as
 * the second.
 */
package app.result;

import vm.Continuation;
import xm.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountSession this$0;

    public FetchContinuation(AccountSession accountSession, Continuation continuation) {
        this.this$0 = accountSession;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added while the step number stays in the low 31 bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.validateCredentials(this, null);
    }
}
