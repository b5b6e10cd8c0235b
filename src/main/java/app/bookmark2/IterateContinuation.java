/*
 * Suspended state of CartSyncer.applyAll. L$1 keeps the Iterator in use, so a resumed call can
 * carry on from the same position.
 */
package app.bookmark2;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import java.util.Iterator;

public final class IterateContinuation extends ContinuationImpl {
    public CartSyncer L$0;
    public Iterator L$1;
    public Object result;
    public final CartSyncer this$0;
    public int label;

    public IterateContinuation(CartSyncer syncer, Continuation continuation) {
        super(continuation);
        this.this$0 = syncer;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The label's sign bit is set before applyAll is re-entered with a null argument and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyAll(null, this);
    }
}
