package app.storage;

import app.exec.j_2;
import kotlin.jvm.functions.Function1;
import mm.h_2;
import kotlin.Unit;

/**
 * Passes a boxed key, a name and a primitive timestamp at positions 0 to 2.
 */
public final class KeyNameBinder implements Function1 {
    public final Long key;
    public final String name;
    public final long timestamp;

    public KeyNameBinder(Long key, String name, long timestamp) {
        this.key = key;
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        j_2 binder = (j_2) obj;
        h_2.w(binder, "$this$execute");
        // key is a boxed Long, while timestamp at position 2 is always a primitive.
        binder.f(0, this.key);
        binder.b(1, this.name);
        binder.f(2, this.timestamp);
        return kotlin.Unit.INSTANCE;
    }
}
