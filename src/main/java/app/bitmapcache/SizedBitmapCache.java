/*
 * Declares a bitmap cache whose put also takes a size the caller has already computed for the
 * bitmap.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.util.Map;

public interface SizedBitmapCache {

    public void trimToSize(int level);

    public void clear();

    public CacheValue get(CacheKey key);

    public void put(
        CacheKey key,
        Bitmap bitmap,
        Map<String, String> extras,
        int size
    );

}
