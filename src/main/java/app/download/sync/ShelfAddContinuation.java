/*
 * Resume point for DownloadRepository.countBooks. The delivered value is put in result, and
 * countBooks is called again with null and this continuation.
 */
package app.download.sync;

import vm.Continuation;
import xm.ContinuationImpl;

public final class ShelfAddContinuation extends ContinuationImpl {
    public final DownloadRepository repository;
    public Object result;
    public int label;

    public ShelfAddContinuation(DownloadRepository downloadRepository, Continuation continuation) {
        super(continuation);
        this.repository = downloadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 is set and the low bits stay, so label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.repository.countBooks(null, this);
    }
}
