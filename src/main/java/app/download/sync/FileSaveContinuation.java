/*
 * Continuation for DownloadableBookSource.getDownloadableBooks that also holds a saved source.
 * invokeSuspend stores the resumed value and re-enters getDownloadableBooks with null and itself.
 */
package app.download.sync;

import vm.Continuation;
import xm.ContinuationImpl;

public final class FileSaveContinuation extends ContinuationImpl {
    public final DownloadableBookSource source;
    public DownloadableBookSource savedSource;
    public Object result;
    public int label;

    public FileSaveContinuation(DownloadableBookSource downloadableBookSource, Continuation continuation) {
        super(continuation);
        this.source = downloadableBookSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 2 becomes -2147483646, and the low bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.source.getDownloadableBooks(null, this);
    }
}
