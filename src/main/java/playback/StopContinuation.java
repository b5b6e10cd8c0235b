/*
 * Suspension state for TrackCache.fetchTrackResult, keeping its TrackCache as controller along
 * with a flow and an extra value. invokeSuspend stores the resumed result, sets label's sign bit
 * and re-enters fetchTrackResult.
 */
package playback;

public final class StopContinuation extends xm.c_2 {
    public final TrackCache controller;
    public Object extra;
    public fq.d_2 flow;
    public int label;
    public Object result;

    public StopContinuation(TrackCache trackCache, vm.e_2 continuation) {
        super(continuation);
        this.controller = trackCache;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.controller.fetchTrackResult(this);
    }
}
