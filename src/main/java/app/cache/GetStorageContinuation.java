/*
 * Resume state for DownloadHandler.findFileById: invokeSuspend stores the resumed value, sets
 * label's top bit and calls findFileById again with a null first argument and this object.
 */
package app.cache;

public final class GetStorageContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DownloadHandler handler;
    public Object result;
    public int label;
    public final DownloadHandler owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findFileById(null, this);
    }

    public GetStorageContinuation(DownloadHandler downloadHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = downloadHandler;
    }
}
