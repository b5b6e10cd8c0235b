/*
 * Single shared coroutine context key under which ExceptionHandlerContext elements are stored.
 */
package app.error5;

import kotlin.coroutines.CoroutineContext;

public final class ErrorHandlerKey implements CoroutineContext.Key {
    public static final ErrorHandlerKey KEY = new ErrorHandlerKey();
}
