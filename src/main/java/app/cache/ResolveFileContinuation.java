/*
 * Continuation for DownloadHandler.resolveFile, with slots for a key and a DownloadableFile.
 * invokeSuspend keeps the resume value in result, ORs Integer.MIN_VALUE into stateBits and
 * re-enters resolveFile with null and itself.
 */
package app.cache;

import app.download.DownloadableFile;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveFileContinuation
        extends ContinuationImpl {
    public final DownloadHandler owner;
    public int stateBits;
    public Object result;
    public Object key;
    public DownloadableFile sourceState;

    public ResolveFileContinuation(DownloadHandler downloadHandler, Continuation continuation) {
        super(continuation);
        owner = downloadHandler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        stateBits |= Integer.MIN_VALUE;
        return owner.resolveFile(null, this);
    }
}
