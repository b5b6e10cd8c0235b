package app.auth;

import aq.o_2;

import app.configuration.Configuration2;
import app.service.UtilsKt;
import app.user.UserStore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import zp.k_2;

public final class SessionRepository {
    public final UserStore store;
    public final TokenSource tokenSource;
    public final Configuration2 config;

    public SessionRepository(UserStore store, TokenSource tokenSource, Configuration2 config) {
        this.store = store;
        this.tokenSource = tokenSource;
        this.config = config;
    }

    /**
     * Each call runs the block in a new GuestScope, so no scope object is shared between calls.
     */
    public final Object execute(Continuation continuation, Function2 block) {
        AccrualWrapWorker accrualWrapWorker = new AccrualWrapWorker(this, block, null);
        return accrualWrapWorker.invoke(new GuestScope(), continuation);
    }

    public final o_2 asFlow(Function2 block) {
        SessionCollector sessionCollector = new SessionCollector(this, block, null);
        SessionLambda sessionLambda = new SessionLambda(2, null);
        // A new SessionCollector is built on each asFlow call; its create makes a further copy
        // whenever invoke runs.
        return UtilsKt.createChannelFlow(new k_2(sessionLambda), new SessionFlowTransform((Continuation) null, (Function2) sessionCollector));
    }
}
