/*
 * Keeps the worker's input data, the open FileOutputStream and the StreamReader alive while
 * AndroidPersistentDownloadClientWorker.downloadToStream is suspended. invokeSuspend saves the
 * resumed value, sets the Integer.MIN_VALUE bit of label and re-enters downloadToStream with
 * nulls, relying on these fields for its state.
 */
package app.download2;

import com.dorvevia.infrastructure.rest.file.AndroidPersistentDownloadClientWorker;

import java.io.FileOutputStream;

public final class DownloadToStreamContinuation extends xm.c_2 {
    public Object spilled;
    public SerializableData inputData;
    public FileOutputStream output;
    public StreamReader reader;
    public Object result;
    public int label;
    public final AndroidPersistentDownloadClientWorker worker;

    public DownloadToStreamContinuation(AndroidPersistentDownloadClientWorker worker, vm.e_2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.downloadToStream(null, null, null, this);
    }
}
