/*
 * Builds cache keys for File data from the path, optionally appending the last-modified time so
 * that a changed file gets a new key.
 */
package app.cachekey;

import java.io.File;

import app.request.CacheContext;

public final class FileCacheKeyGenerator implements CacheKeyGenerator {
    public final boolean includeModified;

    public FileCacheKeyGenerator(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String toCacheKey(Object obj, CacheContext cacheContext) {
        // The cast throws ClassCastException if the data is not a File.
        File file = (File) obj;
        String path = file.getPath();
        // With includeModified, /a/b.png last modified at 1000 gives "/a/b.png:1000";
        // File.lastModified returns 0 for a missing file, so the key becomes "/a/b.png:0".
        return this.includeModified ? path + ':' + file.lastModified() : path;
    }
}
