/*
 * Holds three SQLDelight ColumnAdapter instances named handle, status and kind in final fields;
 * the variant argument picks a branch but is not stored.
 */
package app.database;

import app.cash.sqldelight.ColumnAdapter;

public final  class StoreHolder {

    public  final ColumnAdapter handle;
    public  final ColumnAdapter status;
    public  final ColumnAdapter kind;

    // Every variant keeps the same handles.
    public StoreHolder(ColumnAdapter handle, ColumnAdapter status, ColumnAdapter kind, int variant) {
        // Both branches assign all three final fields before leaving, because Java requires each
        // final field to be set on every constructor path.
        if (variant != 1) {
            this.handle = handle;
            this.status = status;
            this.kind = kind;
            return;
        }
        this.handle = handle;
        this.status = status;
        this.kind = kind;
    }

}
