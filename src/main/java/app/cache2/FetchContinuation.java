package app.cache2;

/**
 * Suspension state for Gate.awaitTurn. localGate keeps the gate between resumptions.
 */
public final class FetchContinuation extends xm.c_2 {
    public Gate localGate;
    public Object result;
    public final Gate gate;
    public int label;

    public FetchContinuation(Gate gate, vm.e_2 continuation) {
        super(continuation);
        this.gate = gate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return this.gate.awaitTurn(this);
    }
}
