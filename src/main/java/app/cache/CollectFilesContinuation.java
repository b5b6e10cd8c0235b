/*
 * Resume state for DownloadHandler.getDownloadedFiles, which takes this object as its only
 * argument: invokeSuspend saves the resumed value in result and sets label's top bit before
 * calling it again.
 */
package app.cache;

import java.util.Collection;
import java.util.Iterator;

public final class CollectFilesContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * This class never writes handler, collection or iterator itself.
     */
    public DownloadHandler handler;
    public Collection collection;
    public Iterator iterator;
    public Object result;
    public int label;
    public final DownloadHandler owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getDownloadedFiles(this);
    }

    public CollectFilesContinuation(DownloadHandler downloadHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = downloadHandler;
    }
}
