/*
 * Declares a bitmap cache keyed by CacheKey: lookup, insertion with extras, trimming by level, and
 * clearing.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCache {

    public void trimToSize(int level);

    public void clear();

    public CacheValue get(CacheKey key);

    public void put(
        CacheKey key,
        Bitmap bitmap,
        Map<String, String> extras
    );

}
