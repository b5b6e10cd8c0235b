/*
 * Extras map that starts as a copy of another BaseExtras's entries and reads values by key.
 */
package app.extras;

import kotlin.jvm.internal.Intrinsics;

public final class Extras extends BaseExtras {

    /**
     * The int is ignored; the result starts from EmptyExtras.
     */
    public Extras(int i) {
        this(EmptyExtras.INSTANCE);
    }

    public Extras(BaseExtras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }

    @Override
    public final Object get(ExtrasKey key) {
        return map.get(key);
    }
}
