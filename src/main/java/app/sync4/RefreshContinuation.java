/*
 * Continuation for SyncRepository.hasPending. When resumed, it stores the resumed value in second
 * and then calls hasPending again with itself in place of both data arguments.
 */
package app.sync4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public int resumeState;
    public final SyncRepository owner;

    public RefreshContinuation(SyncRepository syncRepository,
            Continuation continuation) {
        super(continuation);
        owner = syncRepository;
    }

    // Resumes SyncRepository.hasPending after a suspension point.
    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes into second, not into a separate result field, alongside whatever
        // first holds.
        second = obj;
        resumeState |= Integer.MIN_VALUE;
        return owner.hasPending(null, null, this);
    }
}
