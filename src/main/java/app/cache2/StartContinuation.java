/*
 * Keeps the locals of a suspended Broadcaster.runBlock call. On resume it stores the delivered
 * value and re-enters the static runBlock with the same broadcaster and itself.
 */
package app.cache2;

public final class StartContinuation extends xm.c_2 {
    public final Broadcaster broadcaster;
    public Broadcaster localBroadcaster;
    public Object result;
    public int label;

    public StartContinuation(Broadcaster broadcaster, vm.e_2 continuation) {
        super(continuation);
        this.broadcaster = broadcaster;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return Broadcaster.runBlock(this.broadcaster, this);
    }
}
