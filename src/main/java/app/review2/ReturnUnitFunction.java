/*
 * Stateless singleton function that checks its argument as a HeadersBuilder and returns Unit,
 * leaving the builder unchanged.
 */
package app.review2;

import kotlin.Unit;
import app.functional.UnaryFunction;
import app.http.HeadersBuilder;
import runtime.KotlinArrays;

public final class ReturnUnitFunction implements UnaryFunction {
    public ReturnUnitFunction() {
    }

    @Override
    public final Object invoke(Object builder) {
        // The cast throws ClassCastException for an argument that is not a HeadersBuilder.
        KotlinArrays.checkParameter((HeadersBuilder) builder, "<this>");
        return Unit.INSTANCE;
    }

    public static final ReturnUnitFunction INSTANCE;

    static {
        ReturnUnitFunction object = new ReturnUnitFunction();
        INSTANCE = object;
    }
}
