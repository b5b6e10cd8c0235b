/*
 * Keeps the downloader and a channel across suspensions of RangedDownloader.executeRequest. On
 * resume it stores the value, sets label's sign bit and re-enters executeRequest with null
 * arguments.
 */
package app.download2;

public final class ExecuteRequestContinuation extends xm.c_2 {
    public RangedDownloader spilled;
    public fn.n_2 channel;
    public Object result;
    public int label;
    public final RangedDownloader client;

    public ExecuteRequestContinuation(RangedDownloader client, vm.e_2 completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.executeRequest(null, null, null, this);
    }
}
