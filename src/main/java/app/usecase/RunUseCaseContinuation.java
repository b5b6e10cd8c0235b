/*
 * Resume state for UseCase.runSafely: invokeSuspend keeps the resumed value in result, sets
 * label's top bit and calls runSafely with two nulls and this object; this class never touches
 * useCase or current itself.
 */
package app.usecase;

import app.error5.CancelableException;

public final class RunUseCaseContinuation
extends xm.c_2 {
    public CancelableException useCase;
    public UseCase current;
    public Object result;
    public int label;
    public final UseCase owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSafely(null, null, this);
    }

    public RunUseCaseContinuation(UseCase useCase, vm.e_2 continuation) {
        super(continuation);
        this.owner = useCase;
    }
}
