/*
 * Shared stateless function that ignores its argument and returns fq.e_2.a()'s result.
 */
package app.sync4;

import kotlin.jvm.functions.Function1;

public final class NullResultMapper implements Function1 {
    public static final NullResultMapper INSTANCE = new NullResultMapper();

    @Override
    public final Object invoke(Object it) {
        return fq.e_2.a();
    }
}
