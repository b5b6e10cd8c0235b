package app.cache;

import app.download.DownloadableFile;
import vm.e_2;
import xm.c_2;

public final class ResolveFileContinuation
        extends c_2 {
    public final DownloadHandler owner;
    public int stateBits;
    public Object result;
    public Object key;
    public DownloadableFile sourceState;

    public ResolveFileContinuation(DownloadHandler downloadHandler, e_2 continuation) {
        super(continuation);
        owner = downloadHandler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // The sign bit marks a resumption, because resolveFile re-enters with a null key and
        // restores key and sourceState from here.
        stateBits |= Integer.MIN_VALUE;
        return owner.resolveFile(null, this);
    }
}
