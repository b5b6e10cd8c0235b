package app.usecase;

import app.error5.CancelableException;
import app.logging.Logger2;
import app.logging.MutableLogConfig;

public final class LogUseCaseEvent
extends xm.i_2
implements fn.n_2 {
    public Object event;
    public final UseCase owner;
    public final CancelableException useCase;

    @Override
    public final vm.e_2 create(Object object, vm.e_2 continuation) {
        // A fresh instance per call keeps each invocation's event separate. Create never changes
        // this object's own event.
        continuation = new LogUseCaseEvent(this.owner, this.useCase, continuation);
        ((LogUseCaseEvent)continuation).event = object;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((LogUseCaseEvent)this.create(object, (vm.e_2)object2)).invokeSuspend(rm.c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        gm.i_2.M0(object);
        Object currentEvent = this.event;
        UseCase currentOwner = this.owner;
        UseCaseDependencies dependencies = currentOwner.config;
        // Returns before the logger is read when logging is switched off in config, so
        // describeCall does not run then.
        if (!dependencies.config.logging.enabled) {
            return rm.c0_2.a;
        }
        Logger2 logger2 = dependencies.logger;
        CancelableException failed = this.useCase;
        // Only logs when the configured level lets debug (3) messages through.
        if (t.k_2.b(((MutableLogConfig) logger2.config).level, 3) > 0) {
            return rm.c0_2.a;
        }
        String tag = logger2.getTag();
        String description = currentOwner.describeCall(failed);
        // Example text: "Observable use case event: <event> (<description>)".
        logger2.log(3, tag, "Observable use case event: " + currentEvent + " (" + description + ")", null);
        return rm.c0_2.a;
    }

    public LogUseCaseEvent(UseCase useCase, CancelableException failed, vm.e_2 continuation) {
        super(2, continuation);
        this.owner = useCase;
        this.useCase = failed;
    }
}
