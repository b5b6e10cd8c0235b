/*
 * Builds one of two image caches on demand, chosen by kind: kind 0 creates a fresh in-memory
 * cache, and any other kind returns the process-wide disk cache. Both branches cast the
 * QueryState's value to an Android Context, so that value must be a Context or the cast fails. The
 * memory branch pairs a strong cache with a weak cache and sizes the strong side from the device's
 * memory class. The disk branch creates its cache only once and keeps it in a static field on
 * MemoryCheckFilter for later calls.
 */
package app.image3;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import runtime.KotlinArrays;
import kotlinx.coroutines.Dispatchers;
import app.diskcache.FileCache;
import app.diskcache.FileCacheBuilder;
import app.files.FileUtils;
import app.functional.NullaryFunction;
import app.image.ImageUtils;
import app.image.MemoryCheckFilter;
import app.io.FilePath;
import app.io.FileSystems;
import app.lookup.HeaderLookup;
import app.memorycache.EmptyStrongCache;
import app.memorycache.LruStrongCache;
import app.memorycache.MemoryCacheConfig;
import app.memorycache.MemoryCacheImpl;
import app.memorycache.StrongCache;
import app.memorycache.WeakCache;
import app.memorycache.WeakRefCache;
import app.paths.PathConverter;
import app.state.QueryState;
import app.weakcache.EmptyWeakCache;

import java.io.File;

public final class CacheFactory implements NullaryFunction {
    public final int kind;
    public final QueryState context;

    public CacheFactory(QueryState queryState, int kind) {
        this.kind = kind;
        this.context = queryState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.context.value;
                MemoryCacheConfig config = new MemoryCacheConfig(context);
                WeakCache weakCache;
                // The weak cache is chosen first because both strong cache variants are built
                // around it, and the final MemoryCacheImpl holds the same instance.
                if (config.weakEnabled) {
                    weakCache = new WeakRefCache();
                } else {
                    weakCache = new EmptyWeakCache();
                }
                StrongCache strongCache;
                if (config.strongEnabled) {
                    double percent = config.sizePercent;
                    int maxSize;
                    // A zero or negative percentage gives a zero budget, which selects
                    // EmptyStrongCache below.
                    if (percent > 0.0) {
                        Bitmap.Config[] configs = ImageUtils.BITMAP_CONFIGS;
                        // Memory class in megabytes, 256 when it cannot be read
                        int memoryClass = 256;
                        try {
                            Object service = HeaderLookup.getSystemService(context, ActivityManager.class);
                            KotlinArrays.checkNotNull(service);
                            ActivityManager manager = (ActivityManager) service;
                            // Apps with a large heap get the large memory class
                            memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0
                                    ? manager.getLargeMemoryClass() : manager.getMemoryClass();
                        } catch (Exception ignored) {
                        }
                        double kilobyte = 1024;
                        // Converts megabytes to bytes and applies the percentage: with percent
                        // 0.25 and the default 256, 0.25 × 256 × 1024 × 1024 = 67108864 bytes.
                        maxSize = (int) (percent * memoryClass * kilobyte * kilobyte);
                    } else {
                        maxSize = 0;
                    }
                    strongCache = maxSize > 0 ? new LruStrongCache(maxSize, weakCache) : new EmptyStrongCache(weakCache);
                } else {
                    strongCache = new EmptyStrongCache(weakCache);
                }
                return new MemoryCacheImpl(strongCache, weakCache);
            }
            default: {
                QueryState queryState = this.context;
                MemoryCheckFilter filter = MemoryCheckFilter.INSTANCE;
                Context context = (Context) queryState.value;
                FileCache diskCache;
                // Locking the shared filter instance makes the check and the creation one step, so
                // concurrent callers all get the same disk cache instead of each building one.
                synchronized (filter) {
                    diskCache = MemoryCheckFilter.diskCache;
                    if (diskCache == null) {
                        FileCacheBuilder builder = new FileCacheBuilder();
                        builder.fileSystem = FileSystems.DEFAULT;
                        // The maximum size is set as 2 percent, bounded below by 10485760 bytes
                        // (10 MiB) and above by 262144000 bytes (250 MiB).
                        builder.maxSizePercent = 0.02;
                        builder.minimumMaxSize = 10485760L;
                        builder.maximumMaxSize = 262144000L;
                        builder.dispatcher = Dispatchers.getIO();
                        // The cache directory is an image_cache subdirectory of the cache
                        // directory that ImageUtils resolves for this context.
                        File file = FileUtils.resolve(ImageUtils.cacheDirectory(context), "image_cache");
                        String separator = FilePath.DIRECTORY_SEPARATOR;
                        builder.directory = PathConverter.fromFile(file);
                        diskCache = builder.build();
                        MemoryCheckFilter.diskCache = diskCache;
                    }
                }
                return diskCache;
            }
        }
    }
}
