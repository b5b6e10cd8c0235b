/*
 * Casts seven arguments in the order String, String, Long, List, String, String, String and passes
 * them to one static handler.
 */
package com.dorvevia.ui.screens.account;

import java.util.List;

public final class CreateAccountArgsAdapter implements fn.s_2 {
    @Override
    public final Object r(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        return ComposableSingletons$CreateAccountViewKt$1.lambda1$lambda0((String) p1, (String) p2, (Long) p3, (List) p4, (String) p5, (String) p6, (String) p7);
    }
}
