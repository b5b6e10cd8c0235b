package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for checkIntegrity. It holds only the result and the label.
 */
public final class ReadingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DownloadManager owner;

    public ReadingContinuation(DownloadManager downloadManager, Continuation completion) {
        super(completion);
        this.owner = downloadManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume of this frame. The low bits keep the label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkIntegrity(null, this);
    }
}
