/*
 * Singleton function: hands its argument to mm.h_2.w, then returns fq.e_2.a(), otherwise ignoring
 * the argument.
 */
package app.cache;

public final class DefaultValueLambda2
implements fn.k_2 {
    public static final DefaultValueLambda2 INSTANCE = new DefaultValueLambda2();

    @Override
    public final Object invoke(Object it) {
        mm.h_2.w(it, "it");
        return fq.e_2.a();
    }
}
