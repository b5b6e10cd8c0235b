/*
 * Resume state for DownloadHandler.cleanUpFile: invokeSuspend saves the resumed value, sets the
 * top bit of label and calls cleanUpFile again with null and this object.
 */
package app.cache;

import app.cache2.KeyedLocks;
import app.download.DownloadableFileId;
import app.download.FilePath;

public final class DeleteFileContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * This class never reads or writes value, path, id, locks or handle itself.
     */
    public Object value;
    public FilePath path;
    public DownloadableFileId id;
    public KeyedLocks locks;
    public fq.a_2 handle;
    public Object result;
    public int label;
    public final DownloadHandler owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.cleanUpFile(null, this);
    }

    public DeleteFileContinuation(DownloadHandler downloadHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = downloadHandler;
    }
}
