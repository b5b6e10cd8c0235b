/*
 * Resume state for DownloadHandler.getAvailableSpace, which takes only this object: invokeSuspend
 * saves the resumed value and sets label's top bit before calling it again; this class never
 * touches size itself.
 */
package app.cache;

import app.download.FileSize;

public final class StorageEntryContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FileSize size;
    public Object result;
    public int label;
    public final DownloadHandler owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAvailableSpace(this);
    }

    public StorageEntryContinuation(DownloadHandler downloadHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = downloadHandler;
    }
}
