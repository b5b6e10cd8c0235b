/*
 * Suspend lambda that logs an observable use-case event at debug level. create binds each incoming
 * event to a fresh instance, and invoke runs that instance at once. invokeSuspend returns early
 * unless the configuration turns on observable-event logging and the logger's level lets level 3
 * through; otherwise it logs the event along with the owner's description of the call.
 */
package app.usecase;

import app.error5.CancelableException;
import app.logging.Logger2;
import app.logging.MutableLogConfig;

public final class LogUseCaseEvent
extends kotlin.coroutines.jvm.internal.SuspendLambda
implements fn.n_2 {
    public Object event;
    public final UseCase owner;
    public final CancelableException useCase;

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        // A new instance per call gives each event its own event field, so overlapping invocations
        // do not overwrite one another.
        continuation = new LogUseCaseEvent(this.owner, this.useCase, continuation);
        ((LogUseCaseEvent)continuation).event = object;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((LogUseCaseEvent)this.create(object, (kotlin.coroutines.Continuation)object2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        gm.i_2.M0(object);
        Object currentEvent = this.event;
        UseCase currentOwner = this.owner;
        UseCaseDependencies dependencies = currentOwner.config;
        // The configuration flag is checked first, so when it is off neither the logger level nor
        // describeCall is consulted.
        if (!dependencies.config.logging.logObservableUseCaseEvents) {
            return kotlin.Unit.INSTANCE;
        }
        Logger2 logger2 = dependencies.logger;
        CancelableException failed = this.useCase;
        // Only logs when the configured level lets debug (3) messages through.
        if (t.k_2.b(((MutableLogConfig) logger2.config).level, 3) > 0) {
            return kotlin.Unit.INSTANCE;
        }
        String tag = logger2.getTag();
        // describeCall receives the CancelableException fixed at construction, not the event.
        String description = currentOwner.describeCall(failed);
        logger2.log(3, tag, "Observable use case event: " + currentEvent + " (" + description + ")", null);
        return kotlin.Unit.INSTANCE;
    }

    public LogUseCaseEvent(UseCase useCase, CancelableException failed, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = useCase;
        this.useCase = failed;
    }
}
