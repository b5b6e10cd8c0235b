/*
 * Suspend lambda that, given a SessionScope, turns the repository's store flow into a channel flow
 * driven by a ProductSync built from the repository, that scope and the caller's block.
 * SessionRepository.asFlow builds one and hands it to SessionFlowTransform. create copies the
 * repository and block into a fresh instance and records the scope, and invoke runs that copy at
 * once.
 */
package app.auth;

import app.billing.sync.ProductSync;
import app.db.transactions.TransactionFlow;
import app.service.UtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SessionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 block;
    /**
     * Set only by create. invokeSuspend casts it to SessionScope, so the first argument given to
     * invoke must be one, or a ClassCastException follows.
     */
    public Object scope;
    public final SessionRepository repository;

    public SessionCollector(SessionRepository sessionRepository, Function2 function, Continuation continuation) {
        super(2, continuation);
        this.repository = sessionRepository;
        this.block = function;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        SessionCollector sessionCollector = new SessionCollector(repository, block, continuation);
        sessionCollector.scope = obj;
        return sessionCollector;
    }

    @Override
    public final Object invoke(Object sessionScope, Object continuation) {
        return ((SessionCollector) create(sessionScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        gm.i_2.M0(obj);
        SessionScope sessionScope = (SessionScope) scope;
        // Re-runs the block for every value of the store's flow, keeping only the latest.
        return UtilsKt.createChannelFlow(((TransactionFlow) repository.store).flow, new ProductSync(null, repository, sessionScope, block, 1));
    }
}
