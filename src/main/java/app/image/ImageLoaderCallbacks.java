/*
 * Ties an ImageLoader, held only weakly, to Android memory and configuration callbacks and to a
 * status monitor. Trim requests reach both the primary and secondary parts of the loader's memory
 * cache. Each callback that finds the loader collected calls release, which tears down only once.
 * Every method except the constructor is synchronized on this object, so the flags and engine
 * change under one lock.
 */
package app.image;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

import app.core2.AppHelper;
import app.image3.ImageLoader;
import kotlin.Lazy;
import app.memory.MemoryCache;
import app.monitor.StatusListener;
import app.monitor.StatusMonitor;
import app.service.ContextHelper;

public final class ImageLoaderCallbacks implements ComponentCallbacks2, StatusListener {
    public final WeakReference loaderRef;
    public StatusMonitor engine;
    public Context context;
    public boolean released;
    public boolean supported;

    public ImageLoaderCallbacks(ImageLoader imageLoader) {
        this.loaderRef = new WeakReference(imageLoader);
        this.supported = true;
    }

    public final synchronized void refreshEngine() {
        ImageLoader loader = (ImageLoader) this.loaderRef.get();
        if (loader != null) {
            // The monitor is built on the first call only; later calls keep that engine and its
            // supported value even if the options change.
            if (this.engine == null) {
                StatusMonitor monitor;
                if (loader.options.monitorEnabled) {
                    monitor = ContextHelper.create(loader.context, this);
                } else {
                    monitor = new AppHelper();
                }
                this.engine = monitor;
                this.supported = monitor.isAvailable();
            }
        } else {
            release();
        }
    }

    public final synchronized void release() {
        // The released flag turns repeat calls into no-ops, for example when onTrimMemory and then
        // onConfigurationChanged both find the loader gone.
        if (!this.released) {
            this.released = true;
            Context context = this.context;
            if (context != null) {
                context.unregisterComponentCallbacks(this);
            }
            StatusMonitor monitor = this.engine;
            if (monitor != null) {
                monitor.shutdown();
            }
            this.loaderRef.clear();
        }
    }

    @Override
    public final synchronized void onConfigurationChanged(Configuration configuration) {
        if (((ImageLoader) this.loaderRef.get()) == null) {
            release();
        }
    }

    @Override
    public final synchronized void onLowMemory() {
        // Low memory is treated as trim level 80, Android's TRIM_MEMORY_COMPLETE. The nested
        // synchronized call re-enters a lock this thread already holds, which Java monitors allow.
        onTrimMemory(80);
    }

    @Override
    public final synchronized void onTrimMemory(int i) {
        ImageLoader loader = (ImageLoader) this.loaderRef.get();
        if (loader != null) {
            Lazy lazyCache = loader.memoryCache;
            // A loader with no Lazy cache, or whose Lazy yields null, skips trimming. Reading
            // getValue may build the cache on first access.
            MemoryCache cache = lazyCache != null ? (MemoryCache) lazyCache.getValue() : null;
            if (cache != null) {
                cache.primary.trimMemory(i);
                cache.secondary.trimMemory(i);
            }
        } else {
            release();
        }
    }
}
