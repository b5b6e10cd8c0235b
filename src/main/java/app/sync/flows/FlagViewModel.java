package app.sync.flows;

import app.flow2.FlagService;

import app.locking.MutexLock;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * flag starts false. Fetching is launched from inside the constructor.
 */
public final class FlagViewModel extends MutexLock {
    public final MutableStateFlow flag;
    public final FlagService service;

    public FlagViewModel(FlagService service2) {
        this.service = service2;
        this.flag = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // The fetch starts as soon as the view model exists.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(service2.getShowRequests(), new SetFlagContinuation(this, null)), getLockJob());
    }

    /** Remind me later: the dialog closes and comes back after the configured delay. */
    public final void resetFlag() {
        flag.setValue(Boolean.FALSE);
        launchAction(continuation -> service.remindLater(continuation));
    }

    /** Rated or never: the dialog closes for good for this user. */
    public final void clearFlag() {
        flag.setValue(Boolean.FALSE);
        launchAction(continuation -> service.neverShowAgain(continuation));
    }
}
