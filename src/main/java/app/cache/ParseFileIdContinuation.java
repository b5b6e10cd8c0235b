/*
 * Continuation for DownloadHandler.parseFileId, with a boxed Long id slot. Each resume saves the
 * value, sets the top bit of stateBits and calls parseFileId with null and this object.
 */
package app.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseFileIdContinuation
        extends ContinuationImpl {
    public final DownloadHandler owner;
    public int stateBits;
    public Object result;
    public Long id;

    public ParseFileIdContinuation(DownloadHandler downloadHandler, Continuation continuation) {
        super(continuation);
        owner = downloadHandler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        stateBits |= Integer.MIN_VALUE;
        return owner.parseFileId(null, this);
    }
}
