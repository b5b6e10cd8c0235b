/*
 * Holds the suspended state of UserSettingsSyncUseCase.process between resumptions. The L$ fields
 * keep values across a suspension, and invokeSuspend re-enters process with this object as its
 * last argument.
 */
package app.result;

import app.database.AppDatabase;
import app.functional.BinaryFunction;
import vm.Continuation;
import xm.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public UserSettingsSyncUseCase L$0;
    public BinaryFunction L$1;
    public AppDatabase L$2;
    public Object result;
    public int label;
    public final UserSettingsSyncUseCase this$0;

    public ConfigContinuation(UserSettingsSyncUseCase userSettingsSyncUseCase, Continuation continuation) {
        this.this$0 = userSettingsSyncUseCase;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step number in the low 31 bits; label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        // Every other argument is null, so only this object carries state into the call.
        return this.this$0.process(null, null, null, null, null, null, this);
    }
}
