/*
 * State for a suspended AndroidPersistentDownloadClientWorker.downloadFile call, built on Kotlin's
 * ContinuationImpl. It holds the worker, the input data and the target File between suspensions.
 * On resume it records the result, marks label with its sign bit and re-enters downloadFile with
 * nulls, so the real arguments come from these fields.
 */
package app.download2;

import com.dorvevia.infrastructure.rest.file.AndroidPersistentDownloadClientWorker;

import java.io.File;

public final class DownloadFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AndroidPersistentDownloadClientWorker spilled;
    public SerializableData inputData;
    public File file;
    public Object result;
    public int label;
    public final AndroidPersistentDownloadClientWorker worker;

    public DownloadFileContinuation(AndroidPersistentDownloadClientWorker worker, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.downloadFile(null, null, null, this);
    }
}
