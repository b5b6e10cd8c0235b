/*
 * Resume state for DownloadHandler.downloadFile: invokeSuspend stores the resumed value, sets
 * label's top bit and calls downloadFile again with null and this object; this class never touches
 * id or handler itself.
 */
package app.cache;

import app.download.DownloadableFileId;

public final class ResolvePathContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DownloadableFileId id;
    public DownloadHandler handler;
    public Object result;
    public int label;
    public final DownloadHandler owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadFile(null, this);
    }

    public ResolvePathContinuation(DownloadHandler downloadHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = downloadHandler;
    }
}
