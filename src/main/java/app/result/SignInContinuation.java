/*
 * Holds the suspended state of AccountSession.process in seven slots; only L$1 is typed, as a
 * BinaryFunction, and the rest are plain Object. invokeSuspend re-enters process with this object
 * last.
 */
package app.result;

import app.functional.BinaryFunction;
import vm.Continuation;
import xm.ContinuationImpl;

public final class SignInContinuation extends ContinuationImpl {
    public Object L$0;
    public BinaryFunction L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object result;
    public int label;
    public final AccountSession this$0;

    public SignInContinuation(AccountSession accountSession, Continuation continuation) {
        this.this$0 = accountSession;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step number in the low 31 bits; label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        // Every other argument is null, so only this object carries state into the call.
        return this.this$0.process(null, null, null, null, null, null, this);
    }
}
