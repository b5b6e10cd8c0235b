package app.cache;

public final class ClearStorageContinuation
extends xm.c_2 {
    public DownloadHandler handler;
    public Object result;
    public int label;
    public final DownloadHandler owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // deleteFile gets null for its argument, so only the handler field and result carry over.
        return this.owner.deleteFile(null, this);
    }

    public ClearStorageContinuation(DownloadHandler downloadHandler, vm.e_2 continuation) {
        super(continuation);
        this.owner = downloadHandler;
    }
}
