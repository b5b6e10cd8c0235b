/*
 * Keeps the locals of a suspended KeyedLocks.getOrCreate call: key, factory, mutex and a locks
 * copy. On resume it stores the delivered value and re-enters getOrCreate with itself and a null
 * key and factory.
 */
package app.cache2;

public final class ResolveContinuation extends xm.c_2 {
    public KeyedLocks localLocks;
    public Object key;
    public final KeyedLocks locks;
    public fn.k_2 factory;
    public Object result;
    public fq.d_2 mutex;
    public int label;

    public ResolveContinuation(KeyedLocks keyedLocks, vm.e_2 continuation) {
        super(continuation);
        this.locks = keyedLocks;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return this.locks.getOrCreate((Object) null, this, (fn.k_2) null);
    }
}
