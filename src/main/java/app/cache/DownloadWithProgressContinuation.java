/*
 * Continuation for DownloadHandler.downloadWithProgress: invokeSuspend saves the value it is
 * resumed with, sets the sign bit of stateBits while keeping its low 31 bits, and calls
 * downloadWithProgress again with null arguments and this object as the continuation.
 */
package app.cache;

import app.download.DownloadableFileId;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadWithProgressContinuation
        extends ContinuationImpl {
    public final DownloadHandler owner;
    public int stateBits;
    public Object result;
    public DownloadableFileId sourceState;
    public DownloadHandler handler;
    public Object firstValue;

    public DownloadWithProgressContinuation(DownloadHandler downloadHandler, Continuation continuation) {
        super(continuation);
        owner = downloadHandler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        stateBits |= Integer.MIN_VALUE;
        return owner.downloadWithProgress(null, null, this);
    }
}
