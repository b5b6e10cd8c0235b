package app.billing;

import app.user.UserId;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

/**
 * Suspension frame for syncBooks. It keeps the user id and the iteration position across
 * suspensions.
 */
public final class SessionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PurchaseSyncHandler owner;
    public PurchaseSyncHandler handler;
    public UserId userId;
    public Iterator iterator;

    public SessionContinuation(PurchaseSyncHandler handler, Continuation completion) {
        super(completion);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume of this frame. The low bits keep the label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncBooks(null, this);
    }
}
