/*
 * Holds the state of the suspending ParcelWriter.execute, with request and error fields that
 * execute can read back after resuming. invokeSuspend stores the resumed value and calls execute
 * again with null arguments and this continuation.
 */
package app.timeout;

import app.network.ParcelWriter;

import app.network.HttpRequestDescription;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ParcelWriter.execute.
public final class ExecuteContinuation extends ContinuationImpl {
    public HttpRequestDescription request;

    public Throwable error;

    public Object result;

    public int label;

    public ExecuteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;

        // The sign bit flags a resumption; the low bits keep the step.
        this.label |= Integer.MIN_VALUE;

        return ParcelWriter.execute(null, null, null, this);
    }
}
