/*
 * Saved locals, result and label for a suspended CacheManager.flushPendingWrite. invokeSuspend
 * stores the resumed value, sets label's sign bit and calls flushPendingWrite again with itself.
 */
package playback;

public final class InitContinuation extends xm.c_2 {
    public CacheManager L$0;
    public fq.d_2 L$1;
    public Object result;
    public int label;
    public final CacheManager this$0;

    public InitContinuation(CacheManager p, vm.e_2 continuation) {
        super(continuation);
        this.this$0 = p;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.flushPendingWrite(this);
    }
}
