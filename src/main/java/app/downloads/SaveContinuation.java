/*
 * Keeps the suspended state of DownloadRepository.insertFile: on resume it stores the delivered
 * value in result, sets the sign bit of label to mark a resumption, and re-enters insertFile on
 * the owning repository with itself as continuation.
 */
package app.downloads;

import app.coroutine.ThrottledFlows;

import app.download.NotDownloadedFile;

import coroutines.Continuation;

import continuations.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {

    public NotDownloadedFile file;

    public Object result;

    public int label;

    public ThrottledFlows state;

    public final DownloadRepository owner;

    public SaveContinuation(DownloadRepository downloadRepository, Continuation continuation) {
        super(continuation);
        this.owner = downloadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.insertFile(null, this);
    }
}
