/*
 * ContinuationImpl subclass holding three saved values for a suspended call to method a of the
 * v1.r3_2 it was made for. Resuming records the result, sets the sign bit of label and calls a
 * again with null and itself.
 */
package app.download2;

public final class ExternalCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object result;
    public int label;
    public final v1.r3_2 service;

    public ExternalCallContinuation(v1.r3_2 service, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.a(null, this);
    }
}
