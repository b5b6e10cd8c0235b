/*
 * Suspended state of CartSyncer.reconcile. L$1 holds an untyped object and L$2 holds an Iterator,
 * so the pass can resume where it stopped.
 */
package app.bookmark2;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import java.util.Iterator;

public final class ProcessAllContinuation extends ContinuationImpl {
    public CartSyncer L$0;
    public Object L$1;
    public Iterator L$2;
    public Object result;
    public final CartSyncer this$0;
    public int label;

    public ProcessAllContinuation(CartSyncer syncer, Continuation continuation) {
        super(continuation);
        this.this$0 = syncer;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's sign bit and re-enters reconcile with null arguments, handing over this
        // object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reconcile(null, null, this);
    }
}
