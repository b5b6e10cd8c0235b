/*
 * Shared Function1 that requires a non-null argument and otherwise does nothing, returning Unit.
 * It serves as a no-op callback.
 */
package app.rest;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ul.d_2;

public final class UnitLambda
implements Function1 {
    public static final UnitLambda INSTANCE = new UnitLambda();

    public UnitLambda() {
    }

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((d_2)object, "<this>");
        return Unit.INSTANCE;
    }
}
