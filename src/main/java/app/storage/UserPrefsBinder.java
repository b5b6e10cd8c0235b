/*
 * Binds four parameters through a j_2 binder. It puts userId at 0, the key converted through
 * data.scope.keyAdapter at 1, enabled at 2 and userName at 3.
 */
package app.storage;

import app.exec.j_2;
import app.functional.k_2;
import kotlinx.datetime.Instant;
import mm.h_2;
import kotlin.Unit;

public final class UserPrefsBinder implements k_2 {
    public final Long userId;
    /**
     * This field is kept only for its scope.keyAdapter, which turns key into the value bound at
     * position 1.
     */
    public final UserDataDao data;
    public final Instant key;
    public final boolean enabled;
    public final String userName;

    /**
     * The constructor's argument order matches the bind order, except that data is inserted
     * second.
     */
    public UserPrefsBinder(Long userId, UserDataDao data, Instant key, boolean enabled, String userName) {
        this.userId = userId;
        this.data = data;
        this.key = key;
        this.enabled = enabled;
        this.userName = userName;
    }

    @Override
    public final Object invoke(Object obj) {
        j_2 binder = (j_2) obj;
        h_2.w(binder, "$this$execute");
        binder.f(0, this.userId);
        // The adapter's result is cast to String, so it has to produce a String. Any other type
        // throws ClassCastException here.
        binder.b(1, (String) this.data.scope.keyAdapter.d(this.key));
        binder.h(2, this.enabled);
        binder.b(3, this.userName);
        // The return value is Unit, so callers rely only on what gets bound.
        return kotlin.Unit.INSTANCE;
    }
}
