/*
 * Follows the same pattern as EmitContinuation and is also bound to TransformCollector.emit:
 * result keeps the resumed value, stateBits gains its sign bit, and emit is re-entered with null.
 */
package app.cache;

import app.transform2.TransformCollector;
import vm.e_2;
import xm.c_2;

public final class EmitRetryContinuation
        extends c_2 {
    public final TransformCollector owner;
    public int stateBits;
    public Object result;

    public EmitRetryContinuation(TransformCollector transformCollector, e_2 continuation) {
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
