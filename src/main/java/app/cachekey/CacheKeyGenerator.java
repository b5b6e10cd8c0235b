/*
 * Contract that turns a data object and its CacheContext into a string cache key.
 */
package app.cachekey;

import app.request.CacheContext;

public interface CacheKeyGenerator {
    String toCacheKey(Object data, CacheContext ctx);
}
