/*
 * Resumption frame for RetryRunner.collect. Each resume records the value in result, flags the
 * sign bit of label and re-enters collect with null for the first two arguments and this frame
 * last.
 */
package app.coroutine;

import app.collect.Collector;
import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CollectContinuation extends ContinuationImpl {
    public final RetryRunner retryRunner;
    /**
     * Only retryRunner is set at construction; the remaining public slots start null and nothing
     * here writes them.
     */
    public Object savedValue;
    public Function2 action;
    public Function3 block;
    public Collector collector;
    public Object result;
    public int label;

    public CollectContinuation(RetryRunner retryRunner, Continuation continuation) {
        super(continuation);
        this.retryRunner = retryRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.retryRunner.collect(null, null, this);
    }
}
