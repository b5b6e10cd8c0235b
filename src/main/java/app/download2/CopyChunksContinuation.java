/*
 * Keeps channel, buffer, remaining count, position and chunk index alive while
 * RangedDownloader.copyChunks is suspended. Resuming records the value and calls copyChunks again
 * with null and zero arguments, so the method reads its state from this object.
 */
package app.download2;

public final class CopyChunksContinuation extends xm.c_2 {
    public fn.n_2 channel;
    public byte[] buffer;
    public long remaining;
    public long position;
    public int chunkIndex;
    public Object result;
    public int label;
    public final RangedDownloader client;

    public CopyChunksContinuation(RangedDownloader client, vm.e_2 completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.copyChunks(null, null, 0L, 0L, null, this);
    }
}
