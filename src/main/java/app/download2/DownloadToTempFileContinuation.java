/*
 * Continuation for AndroidPersistentDownloadClientWorker.downloadToTempFile, based on
 * ContinuationImpl and holding one spilled value. When resumed it stores the result, sets the sign
 * bit of label so the method can tell a resumption from a new call, and calls downloadToTempFile
 * with itself.
 */
package app.download2;

import com.dorvevia.infrastructure.rest.file.AndroidPersistentDownloadClientWorker;

import java.io.IOException;

public final class DownloadToTempFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object spilled;
    public Object result;
    public int label;
    public final AndroidPersistentDownloadClientWorker worker;

    public DownloadToTempFileContinuation(AndroidPersistentDownloadClientWorker worker, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.downloadToTempFile(this);
    }
}
