/*
 * Migration to schema version 20 that leaves the database alone and deletes the contents of the
 * app files directory, which it reaches through the FileStorage behind the PathResolver.
 */
package app.migration;

import app.cache.FileStorage;
import app.cache.PathResolver;
import app.coroutine.Migration;

import kotlin.io.FileWalkDirection;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.cash.sqldelight.db.SqlDriver;

public final class DownloadCleanupMigration implements Migration {
    public final PathResolver context;
    public final long version = 20;

    public DownloadCleanupMigration(PathResolver context) {
        this.context = context;
    }

    @Override
    public final long getVersion() {
        return this.version;
    }

    @Override
    public final void migrate(SqlDriver driver) {
        Intrinsics.checkNotNullParameter(driver, "driver");
        // The cast requires the resolver to be a FileStorage; any other PathResolver throws
        // ClassCastException.
        File filesDir = ((FileStorage) this.context).context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
        // A bottom-up walk visits children before their directory, so each directory is already
        // emptied by the time its own delete is tried.
        FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
        kotlin.io.FileTreeWalk walker = kotlin.io.FilesKt.walk(filesDir, direction);
        java.util.Iterator iterator = walker.iterator();
        // Deletes every entry of the files directory; the combined result is not used.
        boolean success = true;
        while (iterator.hasNext()) {
            File file = (File) iterator.next();
            // An entry that is already missing counts as deleted, and a false return does not stop
            // the loop; the walk also yields filesDir itself last.
            success = (file.delete() || !file.exists()) && success;
        }
    }
}
