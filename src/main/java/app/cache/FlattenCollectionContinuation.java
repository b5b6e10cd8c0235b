/*
 * Resume state for DownloadHandler.mapFiles: invokeSuspend saves the resumed value, sets the top
 * bit of label and calls mapFiles again with null and this object.
 */
package app.cache;

import java.util.Collection;
import java.util.Iterator;

public final class FlattenCollectionContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * This class never writes handler, collection, iterator or target itself.
     */
    public DownloadHandler handler;
    public Collection collection;
    public Iterator iterator;
    public Collection target;
    public Object result;
    public int label;
    public final DownloadHandler owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapFiles(null, this);
    }

    public FlattenCollectionContinuation(DownloadHandler downloadHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = downloadHandler;
    }
}
