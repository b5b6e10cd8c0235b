/*
 * Identical in behaviour to EmptyResultFunction: a single instance whose invoke passes the
 * argument to h_2.w and returns fq.e_2.a().
 */
package app.cache;

import app.functional.k_2;
import mm.h_2;

public final class NoOpResultFunction
        implements k_2 {
    public static final NoOpResultFunction INSTANCE = new NoOpResultFunction();

    @Override
    public final Object invoke(Object it) {
        h_2.w(it, "it");
        return fq.e_2.a();
    }
}
