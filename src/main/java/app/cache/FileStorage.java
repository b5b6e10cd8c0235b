/*
 * Maps FilePath values onto files under the context's files directory and carries out existence
 * checks, listing, deletion and moves there. Each operation first turns the path into a
 * java.io.File through resolveFile. The StorageManager is fetched once in the constructor and is
 * read by EnsureFreeSpaceAction.
 */
package app.cache;

import android.content.Context;
import android.os.storage.StorageManager;
import app.download.FilePath;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileStorage
implements PathResolver {
    public final Context context;
    public final app.cache2.KeyedLocks lock;
    public final StorageManager storageManager;

    public FileStorage(Context context) {
        this.context = context;
        Object object = androidx.core.content.ContextCompat.getSystemService(context, StorageManager.class);
        mm.h_2.t(object);
        this.storageManager = (StorageManager) object;
        this.lock = new app.cache2.KeyedLocks();
    }

    /**
     * Recurses up to the root of the path and appends segments on the way back. For example, a/b/c
     * becomes filesDir/a, then filesDir/a/b, then filesDir/a/b/c; a path with no parent maps
     * straight to new File(file, segment).
     */
    public static File resolveFile(File file, FilePath path) {
        FilePath filePath = path.parent;
        String string2 = path.segment;
        if (filePath != null) {
            return kotlin.io.FilesKt.resolve(FileStorage.resolveFile(file, filePath), string2);
        }
        return new File(file, string2);
    }

    public final void delete2(FilePath path) {
        mm.h_2.w(path, "path");
        File filesDir = this.context.getFilesDir();
        mm.h_2.v(filesDir, "getFilesDir(...)");
        File file = FileStorage.resolveFile(filesDir, path);
        // The boolean from delete is dropped, so callers cannot tell whether anything was removed;
        // File.delete also leaves a non-empty directory in place.
        file.delete();
    }

    public final boolean exists2(FilePath path) {
        File filesDir = this.context.getFilesDir();
        mm.h_2.v(filesDir, "getFilesDir(...)");
        return FileStorage.resolveFile(filesDir, path).exists();
    }

    public final List list(FilePath path) {
        mm.h_2.w(path, "path");
        File filesDir = this.context.getFilesDir();
        mm.h_2.v(filesDir, "getFilesDir(...)");
        File[] files = FileStorage.resolveFile(filesDir, path).listFiles();
        // listFiles gives null when the path is not a readable directory, and kotlin.collections.EmptyList.INSTANCE is returned
        // then. Entries keep listFiles order, which is unspecified.
        if (files != null) {
            ArrayList arrayList = new ArrayList(files.length);
            for (File file : files) {
                String string2 = file.getName();
                mm.h_2.v(string2, "getName(...)");
                // Each child becomes a FilePath under the given path, built from the child's name
                // alone.
                arrayList.add(path.resolve(string2));
            }
            return arrayList;
        }
        return kotlin.collections.EmptyList.INSTANCE;
    }

    /**
     * Creates the target's parent directories, removes any existing target, then renames the
     * source onto it.
     */
    public final void move(FilePath filePath, FilePath filePath2) {
        mm.h_2.w(filePath2, "to");
        Context context = this.context;
        File filesDir = context.getFilesDir();
        mm.h_2.v(filesDir, "getFilesDir(...)");
        File source = FileStorage.resolveFile(filesDir, filePath);
        File filesDir2 = context.getFilesDir();
        mm.h_2.v(filesDir2, "getFilesDir(...)");
        File target = FileStorage.resolveFile(filesDir2, filePath2);
        File parentFile = target.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // The delete runs first because whether File.renameTo succeeds when the destination
        // already exists depends on the platform; deleting first lets the move replace an existing
        // file.
        this.delete2(filePath2);
        source.renameTo(target);
    }
}
