/*
 * Continuation that keeps SyncRepository.handleEvent's in-progress state across a suspension. When
 * resumed, it saves the resumed value and re-enters handleEvent with the owner and itself.
 */
package app.sync4;

import app.bookmark2.BookmarkCommand;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearSessionContinuation extends ContinuationImpl {

    public BookmarkCommand entry;
    public int resumeState;
    public Object result;
    public SyncRepository syncRepository;
    public final SyncRepository owner;

    public ClearSessionContinuation(SyncRepository syncRepository,
            Continuation continuation) {
        super(continuation);
        owner = syncRepository;
    }

    // Resumes SyncRepository.handleEvent after a suspension point.
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // handleEvent is re-entered with null in place of its event, so it has to rely on the
        // fields stored on this object.
        resumeState |= Integer.MIN_VALUE;
        return SyncRepository.handleEvent(owner, null, this);
    }
}
