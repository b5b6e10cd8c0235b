/*
 * Suspend lambda that, run inside a CoroutineScope, walks a captured list of BookmarkCommand
 * sessions. For each session it builds a StoreCallContinuation from the SyncRepository and that
 * session and starts it in the scope. create copies the list and repository references into a
 * fresh instance and records the scope, and invoke runs it at once.
 */
package app.sync4;

import java.util.List;

import app.bookmark2.BookmarkCommand;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartAllSessions extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    /**
     * Shared, not copied, between instances made by create. An empty list starts nothing, and an
     * element that is not a BookmarkCommand fails with a ClassCastException in the loop.
     */
    public final List sessions;
    public final SyncRepository store;

    public StartAllSessions(List list, SyncRepository syncRepository, Continuation continuation) {
        super(2, continuation);
        this.sessions = list;
        this.store = syncRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        StartAllSessions startAllSessions = new StartAllSessions(sessions, store, continuation);
        startAllSessions.scope = obj;
        return startAllSessions;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        StartAllSessions startAllSessions = (StartAllSessions) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invoke drops invokeSuspend's return value and returns Unit to its caller.
        startAllSessions.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        gm.i_2.M0(obj);
        // The object given to invoke must be a CoroutineScope, or this cast throws.
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Launches one child coroutine per session in the given scope.
        for (BookmarkCommand session : (List<BookmarkCommand>) sessions) {
            com.bumptech.glide.e_2.P0(coroutineScope, null, null, new StoreCallContinuation(store, session, null), 3);
        }
        return Unit.INSTANCE;
    }
}
