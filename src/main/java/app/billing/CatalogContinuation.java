package app.billing;

import app.book.UserBookEvent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for consumeIfNeeded. It keeps the consumer and the event across suspensions.
 */
public final class CatalogContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConsumptionHandler owner;
    public ConsumptionHandler consumer;
    public UserBookEvent event;

    public CatalogContinuation(ConsumptionHandler consumer, Continuation completion) {
        super(completion);
        this.owner = consumer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume of this frame. The low bits keep the label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.consumeIfNeeded(null, this);
    }
}
