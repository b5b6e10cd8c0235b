/*
 * Resumes DownloadableBookSource.hasUserBooks by storing the incoming value in result and calling
 * that method again, passing null and this continuation.
 */
package app.download.sync;

import vm.Continuation;
import xm.ContinuationImpl;

public final class FileLoadContinuation extends ContinuationImpl {
    public final DownloadableBookSource source;
    public Object result;
    public int label;

    public FileLoadContinuation(DownloadableBookSource downloadableBookSource, Continuation continuation) {
        super(continuation);
        this.source = downloadableBookSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The step bits survive the OR, so label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.source.hasUserBooks(null, this);
    }
}
