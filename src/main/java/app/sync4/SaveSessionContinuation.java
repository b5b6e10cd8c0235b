/*
 * Continuation that keeps SyncRepository.submitAll's state across a suspension. When resumed, it
 * records the resumed value and re-enters submitAll with itself.
 */
package app.sync4;

import app.user.UserId;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveSessionContinuation extends ContinuationImpl {

    public UserId item;
    public int resumeState;
    public Object result;
    public SyncRepository syncRepository;
    public final SyncRepository owner;

    public SaveSessionContinuation(SyncRepository syncRepository,
            Continuation continuation) {
        super(continuation);
        owner = syncRepository;
    }

    // Resumes SyncRepository.submitAll after a suspension point.
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // submitAll is called with null as its data argument, so it has to take its state from
        // this object.
        resumeState |= Integer.MIN_VALUE;
        return owner.submitAll(null, this);
    }
}
