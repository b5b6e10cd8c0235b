/*
 * Wraps one SQLDelight ColumnAdapter; the constructor also takes a variant number but stores only
 * the adapter.
 */
package app.database;

import app.cash.sqldelight.ColumnAdapter;

public final  class DbHandleHolder {

    public final  ColumnAdapter handle;

    // Every variant keeps the same handle.
    public DbHandleHolder(ColumnAdapter handle, int variant) {
        // Java requires the final field to be assigned exactly once on every path, so each of the
        // four branches assigns it before returning.
        if (variant != 1) {
            if (variant != 2) {
                if (variant != 3) {
                    this.handle = handle;
                    return;
                }
                this.handle = handle;
                return;
            }
            this.handle = handle;
            return;
        }
        this.handle = handle;
    }

}
