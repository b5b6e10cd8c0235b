/*
 * While DownloadRepository.findDownloadStatus is suspended, this object holds a repository, a
 * UserBookId and the step. Resuming records the value and calls findDownloadStatus again with null
 * and itself.
 */
package app.download.sync;

import app.book.UserBookId;
import vm.Continuation;
import xm.ContinuationImpl;

public final class ShelfFetchContinuation extends ContinuationImpl {
    public final DownloadRepository repository;
    public DownloadRepository savedRepository;
    public UserBookId userBookId;
    public Object result;
    public int label;

    public ShelfFetchContinuation(DownloadRepository downloadRepository, Continuation continuation) {
        super(continuation);
        this.repository = downloadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 is set and the step kept, so label 2 gives -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.repository.findDownloadStatus(null, this);
    }
}
