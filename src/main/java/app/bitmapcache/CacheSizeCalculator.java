/*
 * Picks a cache size fraction once, at construction: 0.2 by default, or 0.15 when ActivityManager
 * reports a low-RAM device. It also turns on both the memory cache and the bitmap pool.
 */
package app.bitmapcache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import app.image.BitmapConfigs;
import runtime.KotlinArrays;
import app.lookup.HeaderLookup;

public final class CacheSizeCalculator {

    public final double sizeFraction;
    public final boolean memoryCacheEnabled;
    public final boolean bitmapPoolEnabled;

    public CacheSizeCalculator(Context context) {
        Bitmap.Config[] configs = BitmapConfigs.CONFIGS;
        double fraction = 0.2;
        // Any exception from the service lookup, the not-null check or the low-RAM query is
        // caught, so the fraction stays at 0.2.
        try {
            Object service = HeaderLookup.getSystemService(context, ActivityManager.class);
            KotlinArrays.checkNotNull(service);
            if (((ActivityManager) service).isLowRamDevice()) {
                fraction = 0.15;
            }
        } catch (Exception e) {
            // Keep the default fraction when the service is unavailable.
        }
        this.sizeFraction = fraction;
        memoryCacheEnabled = true;
        bitmapPoolEnabled = true;
    }

}
