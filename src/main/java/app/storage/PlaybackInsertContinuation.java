package app.storage;

import vm.e_2;
import xm.c_2;

/**
 * Continuation state for PlaybackDao.insert. It keeps the resumption value in result before
 * calling insert again.
 */
public final class PlaybackInsertContinuation extends c_2 {
    public int label;
    public Object result;
    public PlaybackDao savedInstance;
    public final PlaybackDao outer;

    public PlaybackInsertContinuation(PlaybackDao playbackDao, e_2 continuation) {
        super(continuation);
        this.outer = playbackDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resume of the suspended method
        this.label |= Integer.MIN_VALUE;
        // The null and zero arguments only fill insert's parameters. The state travels in this
        // object.
        return this.outer.insert(null, null, 0, this);
    }
}
