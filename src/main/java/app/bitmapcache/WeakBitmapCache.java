/*
 * Holds bitmaps only through weak references, so it keeps none of them alive. Each key maps to a
 * list of entries sorted largest size first, and get returns the first entry whose bitmap is still
 * reachable. Every method is synchronized except removeCollectedEntries, which sweeps out dead
 * references. The synchronized methods call it on every eleventh get or put since the last sweep
 * or clear.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.render.RenderDispatcher;

public final class WeakBitmapCache implements SizedBitmapCache {

    /**
     * A key leaves this map only through clear, or when a sweep finds that its list has emptied or
     * its only bitmap is gone.
     */
    public final LinkedHashMap<
        CacheKey,
        ArrayList<WeakEntry>
    > bitmapsByKey =
                new LinkedHashMap<>();

    /**
     * Counts both gets that found a list and puts since the last sweep or clear. A value of 10 at
     * the next call triggers the sweep.
     */
    public int putCount;

    @Override
    public synchronized void trimToSize(int level) {
        // Levels 10 and above sweep, except exactly 20. Below 10 nothing happens. Live entries are
        // never dropped here.
        if (level >= 10 && level != 20) {
            removeCollectedEntries();
        }
    }

    @Override
    public synchronized void clear() {
        putCount = 0;
        bitmapsByKey.clear();
    }

    @Override
    public synchronized CacheValue get(CacheKey key) {
        ArrayList<WeakEntry> bitmaps =
            bitmapsByKey.get(key);
        CacheValue value = null;
        // A lookup on an unknown key returns here, before the counter is bumped.
        if (bitmaps == null) {
            return null;
        }
        int index = 0, count = bitmaps.size();
        // Scans in list order, so the largest live bitmap wins. Dead entries are skipped but left
        // in place for the sweep.
        while (index < count) {
            WeakEntry item = bitmaps.get(index);
            Bitmap bitmap = item.bitmap.get();
            value =
                (bitmap != null)
                ? new CacheValue(bitmap, item.extras)
                : null;
            if (value != null) {
                break;
            }
            ++index;
        }
        if (putCount++ >= 10) {
            removeCollectedEntries();
        }
        return value;
    }

    @Override
    public synchronized void put(
        CacheKey key,
        Bitmap bitmap,
        Map<String, String> extras,
        int size
    ) {
        ArrayList<WeakEntry> bitmaps =
            bitmapsByKey.get(key);
        if (bitmaps == null) {
            bitmaps = new ArrayList<>();
            bitmapsByKey.put(key, bitmaps);
        }
        // The identity hash plus a reference comparison let the same Bitmap object replace its old
        // entry rather than appear twice.
        int id =
            System.identityHashCode(bitmap);
        WeakEntry item = new WeakEntry(
            id,
            new WeakReference<>(bitmap),
            extras,
            size
        );
        // Entries stay ordered by size, largest first.
        int index = 0, count = bitmaps.size();
        // Skips entries strictly larger than the new one. At the first entry of equal or smaller
        // size, the new entry is inserted before it, or replaces it if it holds the same bitmap.
        // For example, sizes [400, 100] plus a put of 200 give [400, 200, 100].
        while (index < count) {
            WeakEntry existing =
                bitmaps.get(index);
            if (size < existing.size) {
                ++index;
            } else
            if (
                existing.identityHashCode != id || existing.bitmap.get() != bitmap
            ) {
                bitmaps.add(index, item);
                break;
            } else {
                bitmaps.set(index, item);
                break;
            }
        }
        // Reached only when the list was empty or every entry was larger, so the new one goes at
        // the end.
        if (index == count) {
            bitmaps.add(item);
        }
        if (putCount++ >= 10) {
            removeCollectedEntries();
        }
    }

    public void removeCollectedEntries() {
        putCount = 0;
        Iterator<ArrayList<WeakEntry>> i =
            bitmapsByKey.values().iterator();
        while (i.hasNext()) {
            ArrayList<WeakEntry> bitmaps = i.next();
            int size = bitmaps.size();
            // A list of zero or one entries is dropped when no live bitmap can be read from it.
            if (size <= 1) {
                boolean remove = false;
                WeakEntry item =
                    (WeakEntry) RenderDispatcher.firstOrNull(bitmaps);
                Reference<Bitmap> bitmapRef =
                    ((item != null) && (item.bitmap != null))
                    ? item.bitmap : null;
                Bitmap bitmap =
                    (bitmapRef != null)
                    ? bitmapRef.get() : null;
                remove = (bitmap == null);
                if (remove) {
                    i.remove();
                }
                continue;
            }
            int index = 0, removed = 0;
            // removed counts deletions, so index - removed stays the current position in the
            // shrinking list. For [dead, live, dead]: step 0 removes at 0, step 1 reads position
            // 0, step 2 removes at 1.
            while (index < size) {
                WeakEntry item =
                    bitmaps.get(index - removed);
                if (item.bitmap.get() == null) {
                    bitmaps.remove(index - (removed++));
                }
                ++index;
            }
            // A list whose entries have all died is removed through the iterator. This is how keys
            // leave the map during a sweep.
            if (bitmaps.isEmpty()) {
                i.remove();
            }
        }
    }

}
