package app.cache;

import app.download.DownloadableFileId;
import vm.e_2;
import xm.c_2;

public final class DownloadWithProgressContinuation
        extends c_2 {
    public final DownloadHandler owner;
    public int stateBits;
    public Object result;
    public DownloadableFileId sourceState;
    public DownloadHandler handler;
    public Object firstValue;

    public DownloadWithProgressContinuation(DownloadHandler downloadHandler, e_2 continuation) {
        super(continuation);
        owner = downloadHandler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // The sign bit marks a resumption, because downloadWithProgress re-enters with both
        // arguments null and restores sourceState, handler and firstValue from here.
        stateBits |= Integer.MIN_VALUE;
        return owner.downloadWithProgress(null, null, this);
    }
}
