/*
 * Handles each downloaded chunk by appending its bytes to the output file, then reporting progress
 * through the worker and notifier.
 */
package app.download2

import com.dorvevia.infrastructure.rest.file.AndroidPersistentDownloadClientWorker
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import app.progress.Progress

class ProgressListener(
    private val output: FileOutputStream,
    private val progressRef: Ref.ObjectRef<Progress?>,
    private val worker: AndroidPersistentDownloadClientWorker,
    private val notifier: ForegroundNotifier
) {
    suspend fun onChunk(chunk: ByteChunk) {
        output.write(chunk.bytes)
        // The previous Progress, which may be null, goes in and the returned value replaces it, so
        // each chunk's report starts from the last one's.
        progressRef.element = AndroidPersistentDownloadClientWorker.reportProgress(
            worker,
            chunk,
            notifier,
            progressRef.element
        )
    }
}
