/*
 * Resume state for DownloadHandler.getFile: invokeSuspend stores the resumed value, sets label's
 * top bit and calls getFile again with a null first argument and this object.
 */
package app.cache;

public final class UpdateStorageContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DownloadHandler handler;
    public Object result;
    public int label;
    public final DownloadHandler owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getFile(null, this);
    }

    public UpdateStorageContinuation(DownloadHandler downloadHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = downloadHandler;
    }
}
