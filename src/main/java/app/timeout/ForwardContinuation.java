/*
 * Holds the state of the suspending ParcelWriter.forward, with request, error and a b_2 slot named
 * cache that forward can read back after resuming. invokeSuspend stores the resumed value and
 * re-enters forward with null arguments and this continuation.
 */
package app.timeout;

import app.network.ParcelWriter;

import app.network.HttpRequestDescription;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import m9.b_2;

// Continuation state for ParcelWriter.forward.
public final class ForwardContinuation extends ContinuationImpl {
    public HttpRequestDescription request;

    public Throwable error;

    public b_2 cache;

    public Object result;

    public int label;

    public ForwardContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;

        // The sign bit flags a resumption; the low bits keep the step.
        this.label |= Integer.MIN_VALUE;

        return ParcelWriter.forward(null, null, null, this);
    }
}
