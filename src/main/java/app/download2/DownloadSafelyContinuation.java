/*
 * Saved state for RangedDownloader.downloadSafely. Besides the downloader, it keeps two values, a
 * key and value pair, a double progress and a long elapsed count across suspensions. Resuming
 * stores the result, sets label's sign bit and calls downloadSafely again with null arguments.
 */
package app.download2;

import java.io.Serializable;

public final class DownloadSafelyContinuation extends xm.c_2 {
    public RangedDownloader spilled;
    public Object savedFirst;
    public Object savedSecond;
    public Serializable savedKey;
    public Object savedValue;
    public double progress;
    public long elapsed;
    public Object result;
    public int label;
    public final RangedDownloader client;

    public DownloadSafelyContinuation(RangedDownloader rangedDownloader, vm.e_2 continuation) {
        super(continuation);
        this.client = rangedDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.downloadSafely(null, null, this);
    }
}
