package app.database;

import app.media.MediaCodecHelper;
import app.data.query.DatabaseHandle;

public final  class StoreHolder {

    public  final DatabaseHandle handle;
    public  final DatabaseHandle status;
    public  final DatabaseHandle kind;

    // Every variant keeps the same handles.
    public StoreHolder(DatabaseHandle handle, MediaCodecHelper status, MediaCodecHelper kind, int variant) {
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
