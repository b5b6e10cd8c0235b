package app.cache

import android.os.Build
import android.os.StatFs
import app.download.FilePath
import app.download.FileSize
import app.error3.StorageException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes sure [size] bytes are free on the volume of [path] (under filesDir). On API 26 and later,
 * allocateBytes may clear cached data to make room and throws IOException when it cannot; older
 * versions only compare free bytes. Either failure is a [StorageException].
 */
suspend fun FileStorage.ensureFreeSpace(path: FilePath, size: FileSize) = withContext(Dispatchers.IO) {
    val file = FileStorage.resolveFile(context.filesDir, path)
    if (Build.VERSION.SDK_INT >= 26) {
        // getUuidForPath sits outside the try, so its IOException leaves unwrapped.
        val uuid = storageManager.getUuidForPath(file)
        try {
            storageManager.allocateBytes(uuid, size.bytes)
        } catch (e: IOException) {
            throw StorageException(e)
        }
    } else if (StatFs(file.absolutePath).availableBytes < size.bytes) {
        throw StorageException(null)
    }
}
