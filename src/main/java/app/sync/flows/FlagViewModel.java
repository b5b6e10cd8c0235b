package app.sync.flows;

import app.flow2.FlagService;

import app.locking.MutexLock;

import stateflow.MutableStateFlow;
import stateflow.StateFlows;

/**
 * flag starts false. Fetching is launched from inside the constructor.
 */
public final class FlagViewModel extends MutexLock {
    public final MutableStateFlow flag;
    public final FlagService service;

    public FlagViewModel(FlagService service2) {
        this.service = service2;
        this.flag = StateFlows.mutableStateFlow(Boolean.FALSE);
        // The fetch starts as soon as the view model exists.
        launchAction(new FetchContinuation(this, null));
    }
}
