/*
 * Suspend action that makes sure the volume holding an app-private path can take a given number of
 * bytes, and throws StorageException when it cannot. It resolves the path against the app's files
 * directory with FileStorage.resolveFile. From API 26 on it asks StorageManager to allocate the
 * bytes on that volume; on older releases it compares the bytes StatFs reports as available.
 * create copies owner, path and size into a fresh instance, and invoke runs that instance with
 * Unit.
 */
package app.cache;

import android.os.Build;
import android.os.StatFs;
import android.os.storage.StorageManager;
import app.download.FilePath;
import app.download.FileSize;
import app.error3.StorageException;
import java.io.File;
import java.io.IOException;
import java.util.UUID;

public final class EnsureFreeSpaceAction
extends kotlin.coroutines.jvm.internal.SuspendLambda
implements fn.n_2 {
    public final FileSize size;
    public final FilePath path;
    public final FileStorage owner;

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return new EnsureFreeSpaceAction(this.owner, this.path, this.size, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((EnsureFreeSpaceAction)this.create((kotlinx.coroutines.CoroutineScope)object, (kotlin.coroutines.Continuation)object2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            gm.i_2.M0(object);
            FileStorage fileStorage = this.owner;
            File filesDir = fileStorage.context.getFilesDir();
            mm.h_2.v(filesDir, "getFilesDir(...)");
            File file = FileStorage.resolveFile(filesDir, this.path);
            if (Build.VERSION.SDK_INT >= 26) {
                StorageManager storageManager = fileStorage.storageManager;
                // getUuidForPath can also throw IOException, but it sits outside the inner try, so
                // that exception escapes without being wrapped.
                UUID uUID = storageManager.getUuidForPath(file);
                mm.h_2.v(uUID, "getUuidForPath(...)");
                try {
                    // allocateBytes may clear cached data to make room, and it throws IOException
                    // when the space still cannot be found; the catch turns that into
                    // StorageException.
                    storageManager.allocateBytes(uUID, this.size.bytes);
                }
                catch (IOException iOException) {
                    throw new StorageException(iOException);
                }
            } else if (new StatFs(file.getAbsolutePath()).getAvailableBytes() < this.size.bytes) {
                throw new StorageException(null);
            }
            return kotlin.Unit.INSTANCE;
        }
        catch (Throwable thrown) {
            // Every throwable, including the StorageException raised above, is rethrown as it is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that invokeSuspend cannot declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public EnsureFreeSpaceAction(FileStorage fileStorage, FilePath filePath, FileSize fileSize, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = fileStorage;
        this.path = filePath;
        this.size = fileSize;
    }
}
