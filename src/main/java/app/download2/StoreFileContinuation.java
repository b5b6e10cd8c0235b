/*
 * Holds the input data, file, file id, a KeyedLocks instance and a lock while
 * AndroidPersistentDownloadClientWorker.storeFile is suspended, so these values survive each
 * suspension point. On resume it records the value, sets the sign bit of label to mark a
 * resumption and calls storeFile with two nulls and itself.
 */
package app.download2;

import com.dorvevia.infrastructure.rest.file.AndroidPersistentDownloadClientWorker;

import app.download.DownloadableFileId;
import java.io.File;
import app.cache2.KeyedLocks;

public final class StoreFileContinuation extends xm.c_2 {
    public Object spilled;
    public SerializableData inputData;
    public File file;
    public DownloadableFileId id;
    public KeyedLocks progressReporter;
    public fq.a_2 lock;
    public Object result;
    public int label;
    public final AndroidPersistentDownloadClientWorker worker;

    public StoreFileContinuation(AndroidPersistentDownloadClientWorker worker, vm.e_2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.storeFile(null, null, this);
    }
}
