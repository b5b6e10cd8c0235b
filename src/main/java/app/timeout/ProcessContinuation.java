/*
 * Holds the state of the suspending StatusNotifier.process, with request and error fields that
 * process can read back after resuming. invokeSuspend stores the resumed value and calls process
 * again with null arguments and this continuation.
 */
package app.timeout;

import app.network.HttpRequestDescription;

import app.status.StatusNotifier;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for StatusNotifier.process.
public final class ProcessContinuation extends ContinuationImpl {
    public HttpRequestDescription request;

    public Throwable error;

    public Object result;

    public int label;

    public ProcessContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;

        // The sign bit flags a resumption; the low bits keep the step.
        this.label |= Integer.MIN_VALUE;

        return StatusNotifier.process(null, null, null, this);
    }
}
