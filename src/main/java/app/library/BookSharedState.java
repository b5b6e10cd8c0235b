package app.library;

import app.sync.SharedLock;
import app.sync.SharedLockFactory;
import jobs.ActiveJob;

public abstract class BookSharedState {
    /**
     * A single lock, created once at class load and shared everywhere.
     */
    public static final SharedLock logger = SharedLockFactory.create();
    public static ActiveJob repository;
}
