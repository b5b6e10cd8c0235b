/*
 * Shared stateless function whose result always comes from fq.e_2.a(); its argument goes only to
 * mm.h_2.w.
 */
package app.download2;

public final class EmptyValueProvider implements fn.k_2 {
    public static final EmptyValueProvider INSTANCE = new EmptyValueProvider();

    @Override
    public final Object invoke(Object obj) {
        mm.h_2.w(obj, "it");
        return fq.e_2.a();
    }
}
