/*
 * Static holders shared process-wide: a mutex created unlocked and a settable Deferred, initially
 * null.
 */
package app.library;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public abstract class BookSharedState {
    public static final Mutex logger = MutexKt.Mutex(false);
    public static Deferred repository;
}
