/*
 * Holds the suspended state of TrackCache.refreshCache, including a saved Url. On resumption it
 * stores the result, sets label's sign bit and re-enters refreshCache with itself.
 */
package playback;

import app.progress.Url;

public final class ActivateContinuation extends xm.c_2 {
    public TrackCache L$0;
    public Url L$1;
    public fq.d_2 L$2;
    public Object result;
    public int label;
    public final TrackCache this$0;

    public ActivateContinuation(TrackCache p, vm.e_2 continuation) {
        super(continuation);
        this.this$0 = p;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return TrackCache.refreshCache(this.this$0, this);
    }
}
