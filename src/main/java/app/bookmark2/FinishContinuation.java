/*
 * Suspended state of CartSyncer.fetchCartIds, which holds only the resumed value and a label.
 */
package app.bookmark2;

import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class FinishContinuation extends ContinuationImpl {
    public Object result;
    public final CartSyncer this$0;
    public int label;

    public FinishContinuation(CartSyncer syncer, Continuation continuation) {
        super(continuation);
        this.this$0 = syncer;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on the label and calls fetchCartIds again, passing this object rather
        // than a real argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCartIds(null, this);
    }
}
