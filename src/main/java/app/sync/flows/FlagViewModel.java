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
        launchAction(new FetchContinuation(this, null));
    }
}
