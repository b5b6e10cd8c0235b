package app.usecase;

public final class ExecuteUseCaseContinuation
extends xm.c_2 {
    public Object result;
    public int label;
    public final UseCase owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // The block argument of execute is null on re-entry, so the resumed call can rely only on
        // this object.
        return UseCase.execute(this.owner, null, this);
    }

    public ExecuteUseCaseContinuation(UseCase useCase, vm.e_2 continuation) {
        super(continuation);
        this.owner = useCase;
    }
}
