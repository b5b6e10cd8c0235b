/*
 * Keeps the locals of a suspended DatabaseUpdater.update call, such as a locks copy and a value.
 * On resume it stores the delivered value and re-enters update with a null first argument and
 * itself.
 */
package app.cache2;

import work.DatabaseUpdater;

public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public KeyedLocks localLocks;
    public Object localValue;
    public Object result;
    public final DatabaseUpdater updater;
    public int label;

    public UpdateContinuation(DatabaseUpdater databaseUpdater, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.updater = databaseUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended state machine
        this.label |= Integer.MIN_VALUE;
        return this.updater.update((Object) null, this);
    }
}
