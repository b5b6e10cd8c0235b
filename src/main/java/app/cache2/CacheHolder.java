/*
 * Owns a single PrioritizedCache, created along with the holder.
 */
package app.cache2;

public final class CacheHolder {
    public final PrioritizedCache cache = new PrioritizedCache();
}
