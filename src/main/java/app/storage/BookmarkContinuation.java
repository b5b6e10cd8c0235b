/*
 * Continuation for UserBookWalDao.execute: invokeSuspend saves the resumed value in result and
 * sets the high bit of label. It then calls execute again with null and false arguments and itself
 * last.
 */
package app.storage;

import vm.e_2;
import xm.c_2;

public final class BookmarkContinuation extends c_2 {
    public UserBookWalDao dao;
    public final UserBookWalDao outer;
    public int label;
    public Object result;

    public BookmarkContinuation(UserBookWalDao outer, e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the suspended call as resuming through this continuation.
        label |= Integer.MIN_VALUE;
        return outer.execute(null, null, false, false, false, this);
    }
}
