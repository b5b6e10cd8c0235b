/*
 * Keeps the locals of a suspended KeyedCache.pruneStale call, including two iterators, the item
 * list, and a size and an index for resuming a loop. On resume it stores the delivered value and
 * re-enters pruneStale with a null first argument and itself.
 */
package app.cache2;

import java.util.Iterator;
import java.util.List;

public final class MergeContinuation extends xm.c_2 {
    public final KeyedCache cache;
    public KeyedCache localCache;
    public Object localItem;
    public Object localValue;
    public Iterator iterator;
    public List items;
    public Iterator itemIterator;
    public Object result;
    public int size;
    public int index;
    public int label;

    public MergeContinuation(KeyedCache keyedCache, vm.e_2 continuation) {
        super(continuation);
        this.cache = keyedCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return this.cache.pruneStale((Object) null, this);
    }
}
