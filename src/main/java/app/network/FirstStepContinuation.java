package app.network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for ConnectivityMonitor.refresh.
 */
public final class FirstStepContinuation extends ContinuationImpl {
    public final ConnectivityMonitor owner;
    public ConnectivityMonitor receiver;
    public Object result;
    public int label;

    public FirstStepContinuation(ConnectivityMonitor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, so refresh continues from the saved label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
