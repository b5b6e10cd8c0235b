/*
 * Looks up a cached value by key in the shared CacheRegistry.entries map and, on a miss, builds it
 * with the given factory and stores it; getBookCache does this for the key "book".
 */
package app.config;

import app.cache.CachedValue;
import app.indexed.BookCachedValue;

import java.util.HashMap;

public final class BookCache {

    private static final String KEY = "book";

    public static BookCachedValue getBookCache() {
        return (BookCachedValue) getOrCreate(KEY, CacheFactory.DEFAULT_PROVIDER);
    }

    /**
     * A stored null counts as a miss, so the factory runs again on the next call for that key.
     */
    public static CachedValue getOrCreate(String key, CacheFactory cacheFactory) {
        HashMap entryMap = CacheRegistry.entries;
        CachedValue existing = (CachedValue) entryMap.get(key);
        if (existing != null) {
            return existing;
        }

        CachedValue entry = (CachedValue) cacheFactory.invoke();
        entryMap.put(key, entry);
        return entry;
    }

}
