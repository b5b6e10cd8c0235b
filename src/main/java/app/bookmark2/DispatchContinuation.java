/*
 * Keeps the suspended state of CartSyncer.fetchBookIds, which is the resumed value and a label.
 */
package app.bookmark2;

import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class DispatchContinuation extends ContinuationImpl {
    public Object result;
    public final CartSyncer this$0;
    public int label;

    public DispatchContinuation(CartSyncer syncer, Continuation continuation) {
        super(continuation);
        this.this$0 = syncer;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit is set on the label, and fetchBookIds is called again with this object in
        // place of its two null arguments.
        return this.this$0.fetchBookIds(null, null, this);
    }
}
