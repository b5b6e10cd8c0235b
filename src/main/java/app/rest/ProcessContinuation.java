/*
 * Saved frame for BookApiService.getLibraryBooks. headers keeps request headers across a
 * suspension. invokeSuspend stores the result, sets label's sign bit to mark a resumption, and
 * calls getLibraryBooks again with this frame.
 */
package app.rest;

import app.http.RequestHeaders;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation
extends ContinuationImpl {
    public RequestHeaders headers;
    public Object result;
    public int label;
    public final BookApiService owner;

    public ProcessContinuation(BookApiService bookApiService, Continuation continuation) {
        this.owner = bookApiService;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLibraryBooks((Continuation)this);
    }
}
