/*
 * Holds two UserBook slots, a saved one and a merged one, plus a repository while
 * DownloadRepository.applyDownloadChange is suspended. invokeSuspend re-enters applyDownloadChange
 * with null and itself.
 */
package app.download.sync;

import app.book.UserBook;
import vm.Continuation;
import xm.ContinuationImpl;

public final class ShelfMergeContinuation extends ContinuationImpl {
    public final DownloadRepository repository;
    public UserBook savedUserBook;
    public DownloadRepository savedRepository;
    public UserBook mergedUserBook;
    public Object result;
    public int label;

    public ShelfMergeContinuation(DownloadRepository downloadRepository, Continuation continuation) {
        super(continuation);
        this.repository = downloadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 2 becomes -2147483646, and the step bits are untouched.
        this.label |= Integer.MIN_VALUE;
        return this.repository.applyDownloadChange(null, this);
    }
}
