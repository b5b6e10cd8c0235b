package zp;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Static helper that the shrinker renamed, from kotlinx.coroutines.flow.StateFlowKt.
 */
public final class c1_2 {
    private c1_2() {
    }

    /** MutableStateFlow(value). */
    public static <T> MutableStateFlow<T> c(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
