/*
 * Resume state for UserDao.insert. invokeSuspend keeps the value passed in, marks label with the
 * sign bit, and re-enters insert with this continuation.
 */
package app.storage;

import vm.e_2;
import xm.c_2;

public final class UserInsertContinuation extends c_2 {
    public int label;
    public Object result;
    public UserDao savedInstance;
    public final UserDao outer;

    public UserInsertContinuation(UserDao userDao, e_2 continuation) {
        super(continuation);
        this.outer = userDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resume of the suspended method
        this.label |= Integer.MIN_VALUE;
        // The nulls, zeros and false values only fill insert's long parameter list, and this
        // object goes last.
        return this.outer.insert(null, null, false, 0, 0, 0.0f, false, false, false, false, null, null, null, false, false, null, null, null, false, false, this);
    }
}
