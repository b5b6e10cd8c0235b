/*
 * Runs a caller's two-argument block against the user store in one of two ways. execute runs the
 * block once through an AccrualWrapWorker with a fresh GuestScope. asFlow wraps the block in a
 * SessionCollector and returns a channel flow that SessionFlowTransform shapes.
 */
package app.auth;

import kotlinx.coroutines.flow.Flow;

import app.configuration.Configuration;
import app.service.UtilsKt;
import app.user.UserStore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;

public final class SessionRepository {
    public final UserStore store;
    public final TokenSource tokenSource;
    /**
     * SessionToken reads this to decide whether a user is valid.
     */
    public final Configuration config;

    public SessionRepository(UserStore store, TokenSource tokenSource, Configuration config) {
        this.store = store;
        this.tokenSource = tokenSource;
        this.config = config;
    }

    public final Object execute(Continuation continuation, Function2 block) {
        AccrualWrapWorker accrualWrapWorker = new AccrualWrapWorker(this, block, null);
        return accrualWrapWorker.invoke(new GuestScope(), continuation);
    }

    public final Flow asFlow(Function2 block) {
        SessionCollector sessionCollector = new SessionCollector(this, block, null);
        SessionLambda sessionLambda = new SessionLambda(2, null);
        return UtilsKt.createChannelFlow(FlowKt.flow(sessionLambda), new SessionFlowTransform((Continuation) null, (Function2) sessionCollector));
    }
}
