/*
 * Serves as either a Koin definition lambda or a pointer callback, chosen by type. Types 0 to 4
 * only null-check their Scope and ParametersHolder and return the one captured value
 * (AppConfiguration, Configuration, Build, Storage or Context), so every resolution yields the
 * same instance. Any other type treats value as a Function1, builds a Vec2 from the receiver's
 * position and passes it to that function, returning Unit.
 */
package app.di;

import android.content.Context;

import app.configuration.Build;
import app.configuration.Configuration;
import billing.Offsets;
import com.dorvevia.ui.AppConfiguration;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import j7.Storage;
import keyglyph.Vec2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.ParametersHolder;
import kotlin.Unit;
import org.koin.core.scope.Scope;

/**
 * Holds the bodies of several two-argument lambdas; type selects which one runs.
 * */
public final class DependencyFactory implements Function2 {

    /**
     * Picks the branch in invoke: values 0 to 4 are definition lambdas, and any other value runs
     * the position callback.
     */
    public final int    type;
    /**
     * Captured object that cases 0 to 4 return and the default case invokes; its runtime class
     * must match the cast for the chosen type or invoke throws ClassCastException.
     */
    public final Object value;

    public DependencyFactory(int type, Object value) {
        this.type  = type;
        this.value = value;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        switch (type) {
            case 0:
                AppConfiguration appConfiguration     = (AppConfiguration) value;
                Scope        scope                    = (Scope) receiver;
                ParametersHolder parametersHolder     = (ParametersHolder) argument;

                // checkNotNullParameter throws for a null receiver or argument, so a definition
                // invoked without a Scope fails here instead of returning the instance; each case
                // 0 to 4 repeats the same two checks.
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");

                return appConfiguration;
            case 1:
                Configuration   configuration     = (Configuration) value;
                scope                     = (Scope) receiver;
                parametersHolder          = (ParametersHolder) argument;

                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");

                return configuration;
            case 2:
                Build                buildContext             = (Build) value;
                scope                     = (Scope) receiver;
                parametersHolder          = (ParametersHolder) argument;

                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");

                return buildContext;
            case 3:
                Storage sharedPreferences = (Storage) value;
                scope                     = (Scope) receiver;
                parametersHolder          = (ParametersHolder) argument;

                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");

                return sharedPreferences;
            case 4:
                Context       context                = (Context) value;
                scope                     = (Scope) receiver;
                parametersHolder          = (ParametersHolder) argument;

                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");

                return context;
            default:
                Function1 observer                 = (Function1) value;
                p1.u_2    pointerChange            = (p1.u_2) receiver;
                ((Float) argument).floatValue();

                // The receiver's long c is passed separately through e1.c_2.d and e1.c_2.e, and
                // Offsets.of combines the two results into the long that Vec2 wraps.
                long position    = pointerChange.c;
                long offset      = Offsets.of(e1.c_2.d(position), e1.c_2.e(position));

                // The observer's return value is discarded; this branch always returns Unit.
                observer.invoke(new Vec2(offset));

                return Unit.INSTANCE;
        }
    }
}
