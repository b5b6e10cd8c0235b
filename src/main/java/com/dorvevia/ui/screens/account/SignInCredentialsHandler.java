/*
 * Casts two String arguments in order and forwards them to one static sign-in handler, returning
 * its result.
 */
package com.dorvevia.ui.screens.account;

public final class SignInCredentialsHandler implements fn.n_2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ComposableSingletons$SignInViewKt$1.lambda1$lambda0((String) p1, (String) p2);
    }
}
