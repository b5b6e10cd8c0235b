/*
 * Carries the downloader, channel, source, buffer, remaining count and position of
 * RangedDownloader.copyRange across suspension. Resuming stores the value, sets label's sign bit
 * and re-enters the static copyRange with null arguments, leaving this object as the holder of its
 * state.
 */
package app.download2;

public final class CopyRangeContinuation extends xm.c_2 {
    public RangedDownloader spilled;
    public fn.n_2 channel;
    public io.ktor.utils.io.n_2 source;
    public byte[] buffer;
    public long remaining;
    public long position;
    public Object result;
    public int label;
    public final RangedDownloader client;

    public CopyRangeContinuation(RangedDownloader client, vm.e_2 completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RangedDownloader.copyRange(this.client, null, null, this);
    }
}
