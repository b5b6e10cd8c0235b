/*
 * Keeps bitmaps up to a size bound in an EntryLruCache that weighs each entry by its allocation
 * size. Entries leaving that cache, and bitmaps too large for the bound, go to the fallback
 * SizedBitmapCache. get looks only at the LRU itself.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import app.state2.BitmapUtils;

import java.util.Map;

public final class LruBitmapCache implements BitmapCache {

    public final EntryLruCache lruCache;

    public final SizedBitmapCache fallback;

    public LruBitmapCache(
        int maxSize,
        SizedBitmapCache fallback
    ) {
        this.fallback = fallback;

        lruCache = new EntryLruCache(maxSize, this);
    }

    @Override
    public void trimToSize(int level) {
        // Level 40 and above clears everything. Levels 10 to 19 halve the current size, for
        // example 6000 to 3000. Levels below 10, and 20 to 39, do nothing.
        if (level >= 40) {
            clear();
        } else
        if (level >= 10 && level < 20) {
            int size;
            synchronized (lruCache.lock) {
                size = lruCache.size;
            }
            lruCache.trimToSize(
                size / 2
            );
        }
    }

    @Override
    public void clear() {
        // A target of -1 is below any size, so no entry can remain.
        lruCache.trimToSize(-1);
    }

    @Override
    public CacheValue get(CacheKey key) {
        CacheEntry result =
            (CacheEntry)
                lruCache.get(key);
        return
            (result != null)
            ? new CacheValue(result.bitmap, result.extras)
            : null;
    }

    @Override
    public void put(
        CacheKey key,
        Bitmap bitmap,
        Map<String, String> extras
    ) {
        // The size is read under the cache's lock so it matches the bound the LRU enforces.
        int size = BitmapUtils.getAllocationSize(bitmap);
        int maxSize;
        synchronized (lruCache.lock) {
            maxSize = lruCache.maxSize;
        }
        // A bitmap larger than the whole bound is never kept in the LRU. Any older entry under the
        // same key is removed so that get cannot return it, and the new bitmap goes to the
        // fallback instead.
        if (size <= maxSize) {
            lruCache.put(
                key,
                new CacheEntry(bitmap, extras, size)
            );
        } else {
            lruCache.remove(key);
            fallback.put(key, bitmap, extras, size);
        }
    }

}
