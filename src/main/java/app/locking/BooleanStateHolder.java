package app.locking;

import zp.c1_2;
import zp.p1_2;

public abstract class BooleanStateHolder implements StateHolder {
    /**
     * State starts false and dispose does nothing, so the flow never changes here.
     */
    public final p1_2 disposedFlow = c1_2.c(Boolean.FALSE);

    @Override
    public final void dispose() {
    }

    @Override
    public final p1_2 state() {
        return this.disposedFlow;
    }
}
