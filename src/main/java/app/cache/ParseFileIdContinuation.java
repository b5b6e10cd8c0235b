package app.cache;

import vm.e_2;
import xm.c_2;

public final class ParseFileIdContinuation
        extends c_2 {
    public final DownloadHandler owner;
    public int stateBits;
    public Object result;
    public Long id;

    public ParseFileIdContinuation(DownloadHandler downloadHandler, e_2 continuation) {
        super(continuation);
        owner = downloadHandler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // The sign bit marks a resumption, because parseFileId re-enters with a null argument and
        // reads its state here.
        stateBits |= Integer.MIN_VALUE;
        return owner.parseFileId(null, this);
    }
}
