/*
 * Holds the suspended state of AccountSession.refreshAccount, saving an AppDatabase and two
 * strings across suspensions. invokeSuspend re-enters it with null for the first three arguments
 * and this object last.
 */
package app.result;

import app.database.AppDatabase;
import vm.Continuation;
import xm.ContinuationImpl;

public final class LoadPageContinuation extends ContinuationImpl {
    public AppDatabase L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int label;
    public final AccountSession this$0;

    public LoadPageContinuation(AccountSession accountSession, Continuation continuation) {
        this.this$0 = accountSession;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set, with the step number kept in the low 31 bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshAccount(null, null, null, this);
    }
}
