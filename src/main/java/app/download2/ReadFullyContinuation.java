/*
 * Holds an io.ktor.utils.io.s_2 value, a destination buffer and a count across suspensions of
 * RangedDownloader.readFully. On resume it stores the value, sets the sign bit of label and calls
 * readFully again with null arguments.
 */
package app.download2;

public final class ReadFullyContinuation extends xm.c_2 {
    public io.ktor.utils.io.s_2 spilled;
    public byte[] buffer;
    public int count;
    public Object result;
    public int label;
    public final RangedDownloader client;

    public ReadFullyContinuation(RangedDownloader client, vm.e_2 completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.readFully(null, null, this);
    }
}
