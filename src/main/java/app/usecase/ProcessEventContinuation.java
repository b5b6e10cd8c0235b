package app.usecase;

public final class ProcessEventContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Throwable error;
    public Object result;
    public int label;
    public final UseCase owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Null goes in place of the first argument, so anything handleFailure needs on resume comes
        // from this object.
        this.owner.handleFailure(null, this);
        return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public ProcessEventContinuation(UseCase useCase, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = useCase;
    }
}
