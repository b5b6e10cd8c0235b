/*
 * Saved frame for BookApiService.setBookFinished, with headers held across a suspension. On
 * resumption it stores the result, flags label's sign bit, and re-enters setBookFinished with null
 * arguments and this frame.
 */
package app.rest;

import app.http.RequestHeaders;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondContinuation
extends ContinuationImpl {
    public RequestHeaders headers;
    public Object result;
    public int label;
    public final BookApiService owner;

    public SecondContinuation(BookApiService bookApiService, Continuation continuation) {
        this.owner = bookApiService;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setBookFinished(null, null, (Continuation)this);
    }
}
