/*
 * Resume state for DownloadHandler.syncFiles: invokeSuspend saves the resumed value, sets the top
 * bit of label and calls syncFiles again with null and this object.
 */
package app.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class SetIterationContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * This class never writes handler, collection, iterator or set itself.
     */
    public DownloadHandler handler;
    public Collection collection;
    public Iterator iterator;
    public Set set;
    public Object result;
    public int label;
    public final DownloadHandler owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncFiles(null, this);
    }

    public SetIterationContinuation(DownloadHandler downloadHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = downloadHandler;
    }
}
