package app.image2

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadBitmapCoroutine(holder: app.image2.BookCover, uri: Uri?, callback: BitmapCallback) {
    // The bitmap is loaded on the IO dispatcher and stored in the holder. It stays null when the
    // uri is null, and then no message is sent; callback.obj must be a BitmapHandler.
    holder.bitmap = uri?.let {
        withContext(Dispatchers.IO) {
            app.image2.CoverBitmapLoader(holder.scope, uri)
        }
    }
    val bmp = holder.bitmap
    if (bmp != null) {
        // what = 1, arg2 unused (-1)
        (callback.obj as BitmapHandler).handler.obtainMessage(1, callback.arg1, -1, bmp).sendToTarget()
    }
}
