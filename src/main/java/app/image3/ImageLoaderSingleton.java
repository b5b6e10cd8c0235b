/*
 * Lazily creates one process-wide ImageLoaderImpl and caches it, using double-checked locking.
 */
package app.image3;

import android.content.Context;

import app.parcel.ParcelWriter;

public final class ImageLoaderSingleton {
    /**
     * Volatile, so a thread on the unlocked fast path sees a fully published loader.
     */
    public static volatile ImageLoaderImpl instance;
    public static final ImageLoaderSingleton lock = new ImageLoaderSingleton();

    public static final ImageLoaderImpl getImageLoader(Context context) {
        ImageLoaderImpl loader;
        ImageLoaderImpl cached = instance;
        if (cached != null) {
            return cached;
        }
        synchronized (lock) {
            // Read again under the lock so two threads that both missed the fast path still create
            // only one loader.
            loader = instance;
            if (loader == null) {
                context.getApplicationContext();
                loader = ParcelWriter.createImageLoader(context);
                instance = loader;
            }
        }
        return loader;
    }
}
