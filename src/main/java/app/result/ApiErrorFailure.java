/*
 * Wraps a non-null ApiError as an Action; it has no equals, so two instances match only when they
 * are the same object.
 */
package app.result;

import app.action.Action;
import app.errors.ApiError;
import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorFailure implements Action {
    public final ApiError apiError;

    public ApiErrorFailure(ApiError apiError) {
        Intrinsics.checkNotNullParameter(apiError, "apiError");
        this.apiError = apiError;
    }
}
