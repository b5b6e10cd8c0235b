/*
 * Keeps the locals of a suspended LazyValue.compute call, including a copy of the value and a
 * handle. On resume it stores the delivered value and re-enters compute on the same LazyValue with
 * itself.
 */
package app.cache2;

public final class EmitContinuation extends xm.c_2 {
    public LazyValue localLazy;
    public fq.a_2 localHandle;
    public final LazyValue lazy;
    public Object result;
    public int label;

    public EmitContinuation(LazyValue lazyValue, vm.e_2 continuation) {
        super(continuation);
        this.lazy = lazyValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return this.lazy.compute(this);
    }
}
