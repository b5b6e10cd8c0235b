package app.billing;

import app.job.ActiveJob;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for shouldStart. It keeps the started flag and the job across suspensions.
 */
public final class SyncStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DownloadManager owner;
    public boolean started;
    public ActiveJob job;

    public SyncStatusContinuation(DownloadManager manager, Continuation completion) {
        super(completion);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume of this frame. The low bits keep the label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.shouldStart(null, this);
    }
}
