package app.usecase;

public final class ProcessEventContinuation
extends xm.c_2 {
    public Throwable error;
    public Object result;
    public int label;
    public final UseCase owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Null goes in place of the first argument, so anything handleError needs on resume comes
        // from this object.
        this.owner.handleError(null, this);
        return wm.a_2.COROUTINE_SUSPENDED;
    }

    public ProcessEventContinuation(UseCase useCase, vm.e_2 continuation) {
        super(continuation);
        this.owner = useCase;
    }
}
