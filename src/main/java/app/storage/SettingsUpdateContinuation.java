/*
 * Continuation for PlaybackDao.insertPlayDurationEvent: invokeSuspend saves the resumed value in
 * result, sets the top bit of label and calls that method again with zeros, nulls and this object.
 */
package app.storage;

public final class SettingsUpdateContinuation extends xm.c_2 {
    public PlaybackDao L$0;
    public int label;
    public final PlaybackDao repository;
    public Object result;

    public SettingsUpdateContinuation(PlaybackDao repository, vm.e_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.insertPlayDurationEvent(0.0d, null, null, null, null, 0.0d, null, this);
    }
}
