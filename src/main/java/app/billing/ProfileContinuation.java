package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for tryRunOwnershipCheck. It holds only the result and the label.
 */
public final class ProfileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BookRepository owner;

    public ProfileContinuation(BookRepository service, Continuation completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume of this frame. The low bits keep the label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.tryRunOwnershipCheck(null, null, this);
    }
}
