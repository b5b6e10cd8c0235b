/*
 * Resume state for DownloadHandler.checkDownloadAllowed, which takes this object as its only
 * argument: invokeSuspend saves the resumed value and sets label's top bit before calling it
 * again.
 */
package app.cache;

public final class StorageContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DownloadHandler handler;
    public Object result;
    public int label;
    public final DownloadHandler owner;

    public StorageContinuation(DownloadHandler downloadHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = downloadHandler;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkDownloadAllowed(this);
    }
}
