/*
 * Keeps the locals of a suspended PrioritizedCache.allocateId call, including cache and mutex
 * copies. On resume it stores the delivered value and re-enters allocateId with itself.
 */
package app.cache2;

public final class StoreContinuation extends xm.c_2 {
    public final PrioritizedCache cache;
    public PrioritizedCache localCache;
    public fq.d_2 localMutex;
    public Object result;
    public int label;

    public StoreContinuation(PrioritizedCache prioritizedCache, vm.e_2 continuation) {
        super(continuation);
        this.cache = prioritizedCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return this.cache.allocateId(this);
    }
}
