package app.storage;

import vm.e_2;
import xm.c_2;

/**
 * Continuation state for PlaybackDao.fetchAll. It keeps the resumption value in result and passes
 * this object back into fetchAll.
 */
public final class FetchAllContinuation extends c_2 {
    public int label;
    public Object result;
    public PlaybackDao savedInstance;
    public final PlaybackDao outer;

    public FetchAllContinuation(PlaybackDao playbackDao, e_2 continuation) {
        super(continuation);
        this.outer = playbackDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resume of the suspended method
        this.label |= Integer.MIN_VALUE;
        // fetchAll takes only the continuation, so this object carries the state needed to resume.
        return this.outer.fetchAll(this);
    }
}
