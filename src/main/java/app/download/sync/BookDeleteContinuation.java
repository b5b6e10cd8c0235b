/*
 * Keeps a UserBook and the step reached while DownloadRepository.refreshBook is suspended.
 * Resuming stores the incoming value in result and calls refreshBook again with a null first
 * argument.
 */
package app.download.sync;

import app.book.UserBook;
import vm.Continuation;
import xm.ContinuationImpl;

public final class BookDeleteContinuation extends ContinuationImpl {
    public final DownloadRepository repository;
    public UserBook userBook;
    public Object result;
    public int label;

    public BookDeleteContinuation(DownloadRepository downloadRepository, Continuation continuation) {
        super(continuation);
        this.repository = downloadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set, step bits untouched: label 1 turns into -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshBook(null, this);
    }
}
