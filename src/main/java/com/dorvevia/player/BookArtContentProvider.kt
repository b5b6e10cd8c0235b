package com.dorvevia.player

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import java.net.URL

/**
 * Serves the book covers of the browse tree under content://com.dorvevia.player/... (LibraryBrowser
 * maps each cover URL to such a URI in [artUris]), so media browser clients that cannot load remote
 * images get the cover as a file. A cover is downloaded into the cache directory on first request.
 * It serves files only: queries and writes are not supported.
 */
class BookArtContentProvider : ContentProvider() {

    companion object {
        /** Content URI -> the cover's remote URL, filled by LibraryBrowser as it builds the book items. */
        @JvmField
        val artUris: LinkedHashMap<Uri, Uri> = object : LinkedHashMap<Uri, Uri>() {
            @Synchronized override fun get(key: Uri): Uri? = super.get(key)
            @Synchronized override fun containsKey(key: Uri): Boolean = super.containsKey(key)
            @Synchronized override fun put(key: Uri, value: Uri): Uri? = super.put(key, value)
            @Synchronized override fun putAll(from: Map<out Uri, Uri>) = super.putAll(from)
            @Synchronized override fun remove(key: Uri): Uri? = super.remove(key)
            @Synchronized override fun clear() = super.clear()
        }
    }

    override fun onCreate(): Boolean = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val context = context ?: throw FileNotFoundException(uri.toString())
        val remoteUri = artUris[uri] ?: throw FileNotFoundException(uri.toString())
        val file = File(context.cacheDir, uri.path ?: throw FileNotFoundException(uri.toString()))
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            // Written to a temporary file first, so a failed download leaves no partial cover.
            val partial = File(file.path + ".part")
            URL(remoteUri.toString()).openStream().use { input ->
                partial.outputStream().use { output -> input.copyTo(output) }
            }
            partial.renameTo(file)
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri): String? = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? =
        throw UnsupportedOperationException("Book art is read only")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("Book art is read only")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        throw UnsupportedOperationException("Book art is read only")
}
