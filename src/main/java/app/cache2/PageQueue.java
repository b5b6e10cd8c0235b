/*
 * Pairs a list of items with a coroutine Mutex that starts unlocked, both created with the queue.
 */
package app.cache2;

import java.util.ArrayList;

public final class PageQueue {
    public final kotlinx.coroutines.sync.Mutex flow = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    public final ArrayList items = new ArrayList();
}
