package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ApiClient.sendDurationEvents.
public final class VContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public Object spillA;
    public String spillText;
    public int spillIndex;
    public Object spillB;
    public Object result;
    public int label;

    public VContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags a resume and keeps the step in the lower bits; the null that
        // follows is a placeholder for the method's parameter.
        this.label |= Integer.MIN_VALUE;
        return owner.sendDurationEvents(null, this);
    }
}
