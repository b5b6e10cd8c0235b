/*
 * Continuation that keeps SyncRepository.processAll's position across a suspension, including the
 * iterator over items, the current item and a done flag. When resumed, it saves the resumed value
 * and calls processAll again with itself.
 */
package app.sync4;

import java.util.Iterator;

import app.user.UserId;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagingContinuation extends ContinuationImpl {

    public boolean done;
    public Iterator iterator;
    public UserId item;
    public int resumeState;
    public Object result;
    public SyncRepository syncRepository;
    public final SyncRepository owner;

    public PagingContinuation(SyncRepository syncRepository,
            Continuation continuation) {
        super(continuation);
        owner = syncRepository;
    }

    // Resumes SyncRepository.processAll after a suspension point.
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // processAll is re-entered with null as its first argument, so it has to pick up its
        // iteration from the fields here.
        resumeState |= Integer.MIN_VALUE;
        return owner.processAll(null, this);
    }
}
