/*
 * Suspended state of CartSyncer.applyItem. It holds a CartSyncer in L$0 and an untyped object in
 * L$1 with the resumed value and label.
 */
package app.bookmark2;

import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class ResolveContinuation extends ContinuationImpl {
    public CartSyncer L$0;
    public Object L$1;
    public Object result;
    public final CartSyncer this$0;
    public int label;

    public ResolveContinuation(CartSyncer syncer, Continuation continuation) {
        super(continuation);
        this.this$0 = syncer;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // Marks the label with its sign bit, then re-enters applyItem with a null argument and
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyItem(null, this);
    }
}
