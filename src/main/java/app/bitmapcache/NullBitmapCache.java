/*
 * Keeps nothing itself: get always returns null, and trimToSize and clear do nothing. Every put
 * goes straight to the wrapped SizedBitmapCache, together with the bitmap's allocation size.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import app.state2.BitmapUtils;

import java.util.Map;

public final class NullBitmapCache implements BitmapCache {

    public final SizedBitmapCache cache;

    public NullBitmapCache(SizedBitmapCache cache) {
        this.cache = cache;
    }

    @Override
    public void trimToSize(int level) { }

    @Override
    public void clear() { }

    @Override
    public CacheValue get(CacheKey key) {
        return null;
    }

    @Override
    public void put(
        CacheKey key,
        Bitmap bitmap,
        Map<String, String> extras
    ) {
        int size = BitmapUtils.getAllocationSize(bitmap);
        cache.put(key, bitmap, extras, size);
    }

}
