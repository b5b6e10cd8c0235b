/*
 * Zero-argument function whose result depends on mode. Mode 0 builds a new single-thread coroutine
 * context named by d_2.j from "ConfinedDispatcher thread " and the index. Any other mode returns
 * the d_2.j result for the onTrimMemory prefix and the index.
 */
package app.coroutine;


import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.ThreadPoolDispatcherKt;
import kotlin.jvm.functions.Function0;

public final class DispatcherFactory implements Function0 {
    public final int mode;
    public final int index;

    /**
     * Parameters arrive as index then mode, the reverse of the field order, so TimeoutGuard's call
     * (index, 0) selects mode 0.
     */
    public DispatcherFactory(int index, int mode) {
        this.mode = mode;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        int index = this.index;
        switch (mode) {
            case 0:
                String concat = android.support.v4.media.d_2.j("ConfinedDispatcher thread ", index);
                AtomicInteger atomicInteger = new AtomicInteger();
                return ThreadPoolDispatcherKt.newSingleThreadContext(concat);
            default:
                return android.support.v4.media.d_2.j("onTrimMemory called with level: ", index);
        }
    }
}
