/*
 * Carries the resume state for PageCache.clearInFlight, including a lock field. invokeSuspend
 * saves the resumed value, sets the sign bit of label and re-enters clearInFlight with itself.
 */
package playback;

public final class DataSourceContinuation extends xm.c_2 {
    public PageCache cacheRef;
    public final PageCache cache;
    public fq.d_2 lock;
    public Object result;
    public int label;

    public DataSourceContinuation(PageCache cache, vm.e_2 completion) {
        super(completion);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.cache.clearInFlight(this);
    }
}
