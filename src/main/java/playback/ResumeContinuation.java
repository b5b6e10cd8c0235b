/*
 * Saved locals, label and result for a suspended TrackCache.isCacheValid. invokeSuspend stores the
 * resumed value, sets label's sign bit and calls isCacheValid again with itself.
 */
package playback;

public final class ResumeContinuation extends xm.c_2 {
    public TrackCache L$0;
    public fq.d_2 L$1;
    public int label;
    public Object result;
    public final TrackCache this$0;

    public ResumeContinuation(TrackCache p, vm.e_2 continuation) {
        super(continuation);
        this.this$0 = p;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isCacheValid(this);
    }
}
