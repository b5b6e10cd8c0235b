/*
 * Saves the output object, an io.sentry.instrumentation.file.f_2, across suspensions of
 * AndroidPersistentDownloadClientWorker.streamToFile. On resume it stores the value, sets the sign
 * bit of label and re-enters streamToFile with three nulls. The FileNotFoundException declaration
 * passes through from that method.
 */
package app.download2;

import com.dorvevia.infrastructure.rest.file.AndroidPersistentDownloadClientWorker;

import java.io.FileNotFoundException;

public final class StreamToFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public io.sentry.instrumentation.file.f_2 output;
    public Object result;
    public int label;
    public final AndroidPersistentDownloadClientWorker worker;

    public StreamToFileContinuation(AndroidPersistentDownloadClientWorker worker, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws FileNotFoundException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.streamToFile(null, null, null, this);
    }
}
