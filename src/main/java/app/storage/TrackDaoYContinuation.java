/*
 * Holds the suspended state of a UserBookWalDao.updateWalEntry call. When resumed, it saves the
 * result, flags label, and re-enters the method with itself.
 */
package app.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackDaoYContinuation extends ContinuationImpl {
    public final UserBookWalDao owner;
    public int label;
    public Object result;
    public UserBookWalDao tempOwner;

    public TrackDaoYContinuation(UserBookWalDao userBookWalDao, Continuation continuation) {
        super(continuation);
        this.owner = userBookWalDao;
    }

    @Override
    public Object invokeSuspend(Object arg) {
        this.result = arg;
        // The sign bit marks a resumption; the null and 0L arguments only fill the signature.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateWalEntry(null, null, 0L, this);
    }
}
