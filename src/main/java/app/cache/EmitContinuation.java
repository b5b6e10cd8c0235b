/*
 * Resume holder for TransformCollector.emit: invokeSuspend stores the incoming value, sets the top
 * bit of stateBits, and calls emit again with null and this object.
 */
package app.cache;

import app.transform2.TransformCollector;
import vm.e_2;
import xm.c_2;

public final class EmitContinuation
        extends c_2 {
    public final TransformCollector owner;
    public int stateBits;
    public Object result;

    public EmitContinuation(TransformCollector transformCollector, e_2 continuation) {
        super(continuation);
        owner = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        stateBits |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
