/*
 * Extends SizeBoundedCache in two modes, chosen by kind. Kind 0 backs LruBitmapCache: each
 * CacheEntry weighs its own recorded size, create yields null for every key, and every removed
 * entry is handed to the owner's fallback cache. Kind 1 passes 20 as the bound for a
 * MeasurementConfigStore, and each entry counts as 1. On create it checks the store's config for
 * the id, applies or loads it, and then reads the result out of the store's configCache.
 */
package app.bitmapcache;

import android.text.TextUtils;

import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.internal.measurement.w_2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.collection.SizeBoundedCache;
import runtime.KotlinArrays;
import app.measurement.MeasurementConfigStore;

public final class EntryLruCache extends SizeBoundedCache {

    public final Object owner;
    public final int kind;

    public EntryLruCache(MeasurementConfigStore owner) {
        super(20);

        this.owner = owner;
        this.kind = 1;
    }

    public EntryLruCache(
        int maxSize,
        LruBitmapCache cache
    ) {
        super(maxSize);

        this.owner = cache;
        this.kind = 0;
    }

    @Override
    public final Object create(Object v) {
        // The default branch serves kind 0 and any kind other than 1. It only checks the key and
        // never builds a value, so a miss stays a miss.
        switch (kind) {
        default:
            KotlinArrays.checkNotNullParameter(v, "key");
            return null;
        case 1:
            String id = (String) v;
            com.bumptech.glide.e_2.v(id);
            MeasurementConfigStore store = (MeasurementConfigStore) owner;
            store.checkThread();
            com.bumptech.glide.e_2.v(id);
            // TextUtils.isEmpty is true for both null and "", so either returns null before the
            // configs map is read.
            if (TextUtils.isEmpty(id)) {
                return null;
            }
            m2_2 config = (m2_2) store.configs.get(id);
            // An absent config, or one whose r() is 0, yields null with nothing applied or loaded.
            if (config == null || config.r() == 0) {
                return null;
            }
            // A present, non-null config is applied in place. Otherwise the store loads the id
            // itself.
            if (
                store.configs.containsKey(id)
                && (store.configs.get(id) != null)
            ) {
                m2_2 storedConfig =
                    (m2_2) store.configs.get(id);
                store.applyConfig(id, storedConfig);
            } else {
                store.loadConfig(id);
            }
            SizeBoundedCache lruCache =
                store.configCache;
            lruCache.getClass();
            Map hashMap =
                new LinkedHashMap<>();
            // The entries are copied into a fresh LinkedHashMap while the cache's lock is held, so
            // the final lookup reads a snapshot rather than the live map.
            synchronized (lruCache.lock) {
                Set entrySet =
                    ((LinkedHashMap) lruCache.map.backingMap).entrySet();
                KotlinArrays.checkNotNullExpressionValue(entrySet, "map.entries");
                Iterator it = entrySet.iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    hashMap.put(entry.getKey(), entry.getValue());
                }
            }
            // Returns whatever configCache held for the id once the apply or load finished, or
            // null if it held nothing.
            return (w_2) hashMap.get(id);
        }
    }

    @Override
    public final int sizeOf(Object id, Object payload) {
        // For kind 0 the bound is measured in the allocation sizes LruBitmapCache recorded. Other
        // kinds call the base sizeOf and then count every entry as 1.
        switch (kind) {
        default:
            super.sizeOf(id, payload);
            return 1;
        case 0:
            return ((CacheEntry) payload).size;
        }
    }

    @Override
    public final void entryRemoved(boolean evicted, Object fromKey, Object fromValue, Object toValue) {
        // Neither the evicted flag nor the new value is consulted. For kind 0, every old entry
        // goes to the owner's fallback together with its recorded size.
        switch (kind) {
        default:
            super.entryRemoved(evicted, fromKey, fromValue, toValue);
            return;
        case 0:
            CacheKey key = (CacheKey) fromKey;
            CacheEntry oldValue = (CacheEntry) fromValue;
            CacheEntry newValue = (CacheEntry) toValue;
            LruBitmapCache owningCache = (LruBitmapCache) this.owner;
            SizedBitmapCache fallbackCache = owningCache.fallback;
            fallbackCache.put(key, oldValue.bitmap, oldValue.extras, oldValue.size);
            return;
        }
    }

}
