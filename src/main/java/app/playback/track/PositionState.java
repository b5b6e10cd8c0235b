package app.playback.track;

import flow.FlowFactory;
import flow.MutableFlowState;

public final class PositionState {
    /**
     * Holds null until a position is set, so readers must handle no value yet.
     */
    public final MutableFlowState positionFlow = FlowFactory.stateOf(null);
}
