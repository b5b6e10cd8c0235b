/*
 * Carries the resume state for PageCache.evictStale, with fields for an iterator, a TrackCache and
 * a handle. invokeSuspend saves the resumed value, sets the sign bit of label and re-enters
 * evictStale with the cache and itself.
 */
package playback;

import java.util.Iterator;

public final class PlaylistLoadContinuation extends xm.c_2 {
    public PageCache cacheRef;
    public fq.a_2 handle;
    public Iterator iterator;
    public final PageCache cache;
    public TrackCache trackCache;
    public Object result;
    public int label;

    public PlaylistLoadContinuation(PageCache cache, vm.e_2 completion) {
        super(completion);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PageCache.evictStale(this.cache, this);
    }
}
