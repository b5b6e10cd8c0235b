/*
 * Holds the suspended state of AccountSession.signIn, keeping the session, database, login
 * response, configuration, transaction handle and user across suspensions. invokeSuspend calls the
 * static signIn with this$0 first and this object last.
 */
package app.result;

import app.configuration.Configuration2;
import app.coroutine.TransactionApi;
import app.database.AppDatabase;
import app.database.User;
import app.model.LoginResponse;
import vm.Continuation;
import xm.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public AccountSession L$0;
    public AppDatabase L$1;
    public LoginResponse L$2;
    public Configuration2 L$3;
    public TransactionApi L$4;
    public User L$5;
    public Object result;
    public int label;
    public final AccountSession this$0;

    public RefreshContinuation(AccountSession accountSession, Continuation continuation) {
        this.this$0 = accountSession;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the step number in the low 31 bits; label 3 becomes
        // -2147483645.
        this.label |= Integer.MIN_VALUE;
        // Only this$0 and this object are non-null; the saved L$ fields hold the rest.
        return AccountSession.signIn(this.this$0, null, null, null, null, this);
    }
}
