package app.sync4;

import app.book.BookProductId;
import app.user.UserId;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The fields carry submitWhenReady's key, item and repository across suspension points.
 */
public final class LoadSessionContinuation extends ContinuationImpl {

    public BookProductId key;
    public UserId item;
    public int resumeState;
    public Object result;
    public SyncRepository syncRepository;
    public final SyncRepository owner;

    public LoadSessionContinuation(SyncRepository syncRepository,
            Continuation continuation) {
        super(continuation);
        owner = syncRepository;
    }

    // Resumes SyncRepository.submitWhenReady after a suspension point.
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit is set on every resume. submitWhenReady gets null for both of its first two
        // arguments, so it takes its data from this object.
        resumeState |= Integer.MIN_VALUE;
        return owner.submitWhenReady(null, null, this);
    }
}
