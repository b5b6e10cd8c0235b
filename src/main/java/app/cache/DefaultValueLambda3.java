/*
 * Singleton function: hands its argument to mm.h_2.w, then returns fq.e_2.a(), otherwise ignoring
 * the argument.
 */
package app.cache;

public final class DefaultValueLambda3
implements fn.k_2 {
    public static final DefaultValueLambda3 INSTANCE = new DefaultValueLambda3();

    @Override
    public final Object invoke(Object it) {
        mm.h_2.w(it, "it");
        return fq.e_2.a();
    }
}
