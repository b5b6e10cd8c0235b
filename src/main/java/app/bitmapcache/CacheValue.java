/*
 * Pairs a cached bitmap with its string extras, in the form that get returns from the caches in
 * this package. Equality and hashing cover both fields.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.util.Map;

import runtime.KotlinArrays;

public final class CacheValue {

    public final Bitmap bitmap;
    public final Map<String, String> extras;

    public CacheValue(Bitmap bitmap, Map<String, String> extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (
            !(other instanceof CacheValue)
            || !KotlinArrays.areEqual(bitmap, ((CacheValue)other).bitmap)
            || !KotlinArrays.areEqual(extras, ((CacheValue)other).extras)
        ) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Needs a non-null bitmap and extras. An empty extras map adds 0, so the result is 31
        // times the bitmap's hash.
        return 31 * bitmap.hashCode() + extras.hashCode();
    }

    @Override
    public String toString() {
        return "Value(bitmap=" + bitmap + ", extras=" + extras + ")";
    }

}
