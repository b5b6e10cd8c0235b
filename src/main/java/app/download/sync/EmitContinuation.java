/*
 * Continuation built on the Kotlin coroutines ContinuationImpl for QueryState.emit. On resume it
 * saves the value and re-invokes emit with a null first argument.
 */
package app.download.sync;

import app.ui.QueryState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final QueryState queryState;
    public Object result;
    public int label;

    public EmitContinuation(QueryState queryState, Continuation continuation) {
        super(continuation);
        this.queryState = queryState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example label 1 becomes -2147483647, and the low bits still name the step.
        this.label |= Integer.MIN_VALUE;
        return this.queryState.emit(null, this);
    }
}
