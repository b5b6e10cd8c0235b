/*
 * Keeps the resumption state for a suspending ResultCollector.handleEmission call. When resumed,
 * it stores the result and calls handleEmission again with itself, so the collector can pick up
 * from label.
 */
package app.presenter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Unit;

public final class ActionContinuation extends ContinuationImpl {
    public int label;

    public Object result;
    public final ResultCollector resultCollector;

    public ActionContinuation(ResultCollector resultCollector, Continuation completion) {
        super(completion);
        this.resultCollector = resultCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label and keeps its lower bits, before this same object goes back to
        // handleEmission.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever handleEmission produced, including the suspension marker.
        return resultCollector.handleEmission(this);
    }
}
