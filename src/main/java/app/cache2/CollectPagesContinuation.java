/*
 * Keeps the locals of a suspended PrioritizedCache.enqueue call. On resume it stores the delivered
 * value and re-enters enqueue with itself, passing 0.0 and 0 rather than the saved priority and
 * timestamp.
 */
package app.cache2;

public final class CollectPagesContinuation extends xm.c_2 {
    public final PrioritizedCache cache;
    public PrioritizedCache localCache;
    public double priority;
    public Object result;
    public long timestamp;
    public int label;

    public CollectPagesContinuation(PrioritizedCache prioritizedCache, vm.e_2 continuation) {
        super(continuation);
        this.cache = prioritizedCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return this.cache.enqueue(0.0d, 0L, this);
    }
}
