/*
 * Resume state for the static call com.bumptech.glide.e_2.t1: invokeSuspend stores the resumed
 * value, sets label's top bit and calls it again with three nulls and this object.
 */
package app.rate;

public final class RateAppContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RateAppState state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return com.bumptech.glide.e_2.t1(null, null, null, this);
    }

    public RateAppContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
