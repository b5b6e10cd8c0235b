/*
 * Holds a lazily built single-thread dispatcher for one index and a volatile active flag that
 * starts true.
 */
package app.coroutine;

import kotlin.Lazy;

public final class TimeoutGuard {
    public final Lazy dispatcher;
    public volatile boolean active;

    public TimeoutGuard(int index) {
        this.dispatcher = com.bumptech.glide.e_2.S0(new DispatcherFactory(index, 0));
        this.active = true;
    }
}
