/*
 * Continuation for BookDao.deleteBooks: invokeSuspend saves the resumed value in result, sets the
 * top bit of acc$iv and calls deleteBooks(null, null, this) again.
 */
package app.storage;

public final class SettingsSaveContinuation extends xm.c_2 {
    public BookDao bookDao;
    public Object result;
    public int acc$iv;
    public final BookDao adapters;

    public SettingsSaveContinuation(BookDao adapters, vm.e_2 continuation) {
        super(continuation);
        this.adapters = adapters;
    }

    @Override
    public final Object invokeSuspend(Object idx) {
        this.result = idx;
        this.acc$iv |= Integer.MIN_VALUE;
        return this.adapters.deleteBooks(null, null, this);
    }
}
