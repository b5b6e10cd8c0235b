/*
 * On resume, invokeSuspend keeps the new value in result, sets label's top bit and calls
 * RefCountedCache.release with a null first argument and this object; this class never reads key,
 * entry, value, handle or mutex.
 */
package app.cache;

public final class ComputeContinuation
extends xm.c_2 {
    public Object key;
    public Object entry;
    public Object value;
    public fq.a_2 handle;
    public fq.d_2 mutex;
    public Object result;
    public int label;
    public final RefCountedCache owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.release(null, this);
    }

    public ComputeContinuation(RefCountedCache refCountedCache, vm.e_2 continuation) {
        super(continuation);
        this.owner = refCountedCache;
    }
}
