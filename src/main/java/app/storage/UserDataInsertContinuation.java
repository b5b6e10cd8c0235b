package app.storage;

import vm.e_2;
import xm.c_2;

/**
 * Continuation state for UserDataDao.upsertRateApp. It stores the resumption value and calls
 * upsertRateApp again with this object.
 */
public final class UserDataInsertContinuation extends c_2 {
    public int label;
    public Object result;
    public UserDataDao savedInstance;
    public final UserDataDao outer;

    public UserDataInsertContinuation(UserDataDao userDataDao, e_2 continuation) {
        super(continuation);
        this.outer = userDataDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resume of the suspended method
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments only fill upsertRateApp's parameter list.
        return this.outer.upsertRateApp(null, null, false, null, this);
    }
}
