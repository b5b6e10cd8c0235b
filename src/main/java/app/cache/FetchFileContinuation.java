package app.cache;

import app.download.NotDownloadedFile;

public final class FetchFileContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object item;
    public NotDownloadedFile file;
    public Object result;
    public int label;
    public final DownloadHandler owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // updateFileStatus gets null for its argument, so the item and file fields hold what
        // carries over on resume.
        return this.owner.updateFileStatus(null, this);
    }

    public FetchFileContinuation(DownloadHandler downloadHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = downloadHandler;
    }
}
