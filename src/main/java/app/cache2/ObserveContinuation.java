package app.cache2;

/**
 * Suspension state for Broadcaster.collect. Only label and the resumed result are kept between
 * calls.
 */
public final class ObserveContinuation extends xm.c_2 {
    public final Broadcaster broadcaster;
    public Object result;
    public int label;

    public ObserveContinuation(Broadcaster broadcaster, vm.e_2 continuation) {
        super(continuation);
        this.broadcaster = broadcaster;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return this.broadcaster.collect(this);
    }
}
