/*
 * State kept while DownloadableBookSource.startDownload is suspended: a second source reference, a
 * UserBook and the step. invokeSuspend records the resumed value and calls startDownload again.
 */
package app.download.sync;

import app.book.UserBook;
import vm.Continuation;
import xm.ContinuationImpl;

public final class FileCheckContinuation extends ContinuationImpl {
    public final DownloadableBookSource source;
    public DownloadableBookSource savedSource;
    public UserBook userBook;
    public Object result;
    public int label;

    public FileCheckContinuation(DownloadableBookSource downloadableBookSource, Continuation continuation) {
        super(continuation);
        this.source = downloadableBookSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Here label 1 becomes -2147483647, with its step bits kept.
        this.label |= Integer.MIN_VALUE;
        return this.source.startDownload(null, this);
    }
}
