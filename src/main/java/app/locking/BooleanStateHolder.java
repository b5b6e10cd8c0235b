/*
 * StateHolder base that gives each instance one flow built by c1_2.c from Boolean.FALSE; state
 * always returns that same flow and dispose does nothing.
 */
package app.locking;

import zp.c1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class BooleanStateHolder implements StateHolder {
    public final MutableStateFlow disposedFlow = c1_2.c(Boolean.FALSE);

    @Override
    public final void dispose() {
    }

    @Override
    public final MutableStateFlow state() {
        return this.disposedFlow;
    }
}
