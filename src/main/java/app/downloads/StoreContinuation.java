/*
 * Keeps the suspended state of DownloadRepository.getFileById: on resume it stores the delivered
 * value in result, sets the sign bit of label to mark a resumption, and re-enters that method with
 * itself as continuation.
 */
package app.downloads;

import coroutines.Continuation;

import continuations.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public DownloadRepository repository;

    public final DownloadRepository owner;

    public StoreContinuation(DownloadRepository downloadRepository, Continuation continuation) {
        super(continuation);
        this.owner = downloadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getFileById(null, this);
    }
}
