package app.billing;

import app.book.UserBook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

/**
 * Suspension frame for collect. It keeps the iterator and the current user book across
 * suspensions.
 */
public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DownloadManager owner;
    public DownloadManager manager;
    public Iterator iterator;
    public UserBook userBook;

    public CollectContinuation(DownloadManager manager, Continuation completion) {
        super(completion);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume of this frame. The low bits keep the label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
