/*
 * Holds a single mutable state flow for the current position, which starts out null.
 */
package app.playback.track;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PositionState {
    public final MutableStateFlow positionFlow = StateFlowKt.MutableStateFlow(null);
}
